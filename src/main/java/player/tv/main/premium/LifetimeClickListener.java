/*
 * Same as SixMonthClickListener with the plan set to lifetime, so a click selects the lifetime
 * product.
 */
package player.tv.main.premium;

import android.content.SharedPreferences;

/**
 * A click on the lifetime plan selects it.
 */
public class LifetimeClickListener extends SixMonthClickListener {
    public LifetimeClickListener(PremiumHelper premiumHelper, SharedPreferences preferences) {
        super("lifetime", premiumHelper, preferences);
    }
}
