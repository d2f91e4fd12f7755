/*
 * Shared state and styling for the premium screen. selectPlan records the chosen plan and its
 * product id: the click and focus listeners update them, and UpgradeClickListener reads them when
 * buying. The other methods read purchase flags and prices from the package-named preferences, or
 * paint the plan boxes and buttons.
 */
package player.tv.main.premium;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rstream.piano.R;

import player.tv.main.data.PurchaseHelper;

/**
 * The premium offer's state, the selected plan and product, and the highlighting that its
 * listeners share.
 */
public class PremiumHelper {
    public final Context context;
    /**
     * Null until selectPlan first runs.
     */
    public String selectedProductId;
    public String selectedPlan;

    public PremiumHelper(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Any one of the three purchase flags marks a premium user. */
    public boolean isPremiumUser() {
        SharedPreferences preferences = preferences();
        // Any one of the three being true makes the user premium; with none stored the result is
        // false.
        return preferences.getBoolean("purchased", false) || preferences.getBoolean("monthlySubscribed", false)
                || preferences.getBoolean("sixMonthSubscribed", false);
    }

    /** The terms of a plan, "6month" or "lifetime", with its price as the store gave it. */
    public String getPurchaseInfo(String plan) {
        // A plan with no stored price gives an empty price in the text.
        String price = preferences().getString(plan, "");
        return "lifetime".equals(plan) ? "Pay " + price + " once and keep every premium feature for life."
                : "Pay " + price + " every six months for every premium feature. Cancel at any time.";
    }

    public void styleTitle(TextView title) {
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.plan_title));
    }

    public void selectPlan(String plan, SharedPreferences preferences) {
        selectedPlan = plan;
        // The id comes from PurchaseHelper.productId, so any plan other than lifetime maps to the
        // six-month product.
        selectedProductId = PurchaseHelper.productId(preferences, plan);
    }

    public void highlightPlan(View selected, View other) {
        selected.setBackgroundResource(R.color.plan_selected);
        other.setBackgroundResource(R.color.plan_plain);
    }

    public void highlightButton(View focused, View[] buttons, TextView[] texts) {
        for (int i = 0; i < buttons.length; i++) {
            // Buttons are matched by identity, and texts[i] belongs to buttons[i]. With Maybe
            // later focused, index 1 gets the focused colours and indexes 0 and 2 the plain ones.
            boolean isFocused = buttons[i] == focused;
            buttons[i].setBackgroundResource(isFocused ? R.color.button_focused : R.color.button_plain);
            texts[i].setTextColor(ContextCompat.getColor(context,
                    isFocused ? R.color.button_text_focused : R.color.button_text));
        }
    }
}
