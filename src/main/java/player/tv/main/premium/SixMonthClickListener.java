/*
 * Click listener that selects its plan in the shared PremiumHelper; it does not repaint the boxes
 * or the terms.
 */
package player.tv.main.premium;

import android.content.SharedPreferences;
import android.view.View;

/**
 * A click on the six-month plan selects it.
 */
public class SixMonthClickListener implements View.OnClickListener {
    private final String plan;
    private final PremiumHelper premiumHelper;
    private final SharedPreferences preferences;

    public SixMonthClickListener(PremiumHelper premiumHelper, SharedPreferences preferences) {
        this("6month", premiumHelper, preferences);
    }

    /**
     * Package-private so LifetimeClickListener can reuse it with "lifetime".
     */
    SixMonthClickListener(String plan, PremiumHelper premiumHelper, SharedPreferences preferences) {
        this.plan = plan;
        this.premiumHelper = premiumHelper;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View view) {
        // The selection decides what Upgrade now buys.
        premiumHelper.selectPlan(plan, preferences);
    }
}
