/*
 * Focus listener for a plan box. On gaining focus it updates the shared selection, repaints both
 * boxes and rewrites the terms text, all through PremiumHelper.
 */
package player.tv.main.premium;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Focus on the six-month plan selects it, marks its box and shows its terms.
 */
public class SixMonthFocusListener implements View.OnFocusChangeListener {
    private final String plan;
    private final PremiumHelper premiumHelper;
    private final View otherPlan;
    private final SharedPreferences preferences;
    private final TextView purchaseInfo;

    public SixMonthFocusListener(PremiumHelper premiumHelper, LinearLayout sixMonthPlan, LinearLayout lifetimePlan,
                                 SharedPreferences preferences, TextView purchaseInfo) {
        // The six-month box itself is not stored; it arrives as the view when it gains focus.
        this("6month", premiumHelper, lifetimePlan, preferences, purchaseInfo);
    }

    /**
     * Package-private so LifetimeFocusListener can pass "lifetime" and the six-month box as the
     * other plan.
     */
    SixMonthFocusListener(String plan, PremiumHelper premiumHelper, View otherPlan,
                          SharedPreferences preferences, TextView purchaseInfo) {
        this.plan = plan;
        this.premiumHelper = premiumHelper;
        this.otherPlan = otherPlan;
        this.preferences = preferences;
        this.purchaseInfo = purchaseInfo;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored, because the box that gains focus repaints both.
        if (hasFocus) {
            premiumHelper.selectPlan(plan, preferences);
            premiumHelper.highlightPlan(view, otherPlan);
            purchaseInfo.setText(premiumHelper.getPurchaseInfo(plan));
        }
    }
}
