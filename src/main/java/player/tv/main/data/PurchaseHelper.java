/*
 * Wraps BillingStore for the premium screens. Building it refreshes both plans' prices in
 * preferences. productId maps a plan to a product id, preferring ids stored in preferences over
 * BillingStore's defaults. buy records a successful purchase as a flag.
 */
package player.tv.main.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import standin.BillingStore;

/**
 * Talks to the store: at creation keeps both products' prices as "6month", "lifetime" and their
 * "_micro" amounts, and buys a product. A paid lifetime purchase sets "purchased", a paid six-month
 * one "sixMonthSubscribed".
 */
public class PurchaseHelper {
    private final SharedPreferences preferences;
    private final Activity activity;

    public PurchaseHelper(Context context, Activity activity) {
        this.preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        this.activity = activity;
        keepPrice("6month");
        keepPrice("lifetime");
    }

    /** The store's product id of a plan, "6month" or "lifetime". */
    public static String productId(SharedPreferences preferences, String plan) {
        // Only "lifetime" picks the lifetime id; any other plan, "6month" included, picks the
        // six-month one.
        return "lifetime".equals(plan) ? preferences.getString("lifeTime_premiumId", BillingStore.LIFETIME)
                : preferences.getString("sixMonth_premiumId", BillingStore.SIX_MONTH);
    }

    private void keepPrice(String plan) {
        String productId = productId(preferences, plan);
        String price = BillingStore.price(productId);
        // With no price from the store nothing is written, and earlier prices stay.
        if (price != null) {
            preferences.edit().putString(plan, price)
                    .putString(plan + "_micro", String.valueOf(BillingStore.priceMicros(productId))).apply();
        }
    }

    public void buy(String productId, String plan) {
        if (BillingStore.purchase(activity, productId)) {
            // The flag is set only when purchase reports true, and any plan other than lifetime
            // sets sixMonthSubscribed.
            preferences.edit().putBoolean("lifetime".equals(plan) ? "purchased" : "sixMonthSubscribed", true).apply();
        }
    }
}
