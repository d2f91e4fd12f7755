/*
 * Same as SixMonthFocusListener with the plan set to lifetime.
 */
package player.tv.main.premium;

import android.content.SharedPreferences;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Focus on the lifetime plan selects it, marks its box and shows its terms.
 */
public class LifetimeFocusListener extends SixMonthFocusListener {
    public LifetimeFocusListener(PremiumHelper premiumHelper, LinearLayout lifetimePlan, LinearLayout sixMonthPlan,
                                 SharedPreferences preferences, TextView purchaseInfo) {
        // The focused box arrives as the view in onFocusChange, so only the six-month box is kept
        // as the other plan.
        super("lifetime", premiumHelper, sixMonthPlan, preferences, purchaseInfo);
    }
}
