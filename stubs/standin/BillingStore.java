// Stand-in: the app store's billing service. It knows the two premium products and their prices,
// and answers every purchase unpaid; only a test's own call to setPaid changes that.
package standin;

import android.app.Activity;

import java.util.Locale;

/**
 * Purchases succeed only after setPaid(true) and only for the two priced products; the activity is
 * ignored.
 */
public final class BillingStore {
    public static final String SIX_MONTH = "example_premium__6month";
    public static final String LIFETIME = "example_premium__iap_ios3";
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static long priceMicros(String productId) {
        return SIX_MONTH.equals(productId) ? 2990000 : LIFETIME.equals(productId) ? 4990000 : 0;
    }

    /** The price as the store shows it, or null for a product it doesn't sell. */
    public static String price(String productId) {
        long micros = priceMicros(productId);
        return micros == 0 ? null : String.format(Locale.US, "$%.2f", micros / 1e6);
    }

    /** True when the product was bought and paid for. */
    public static boolean purchase(Activity activity, String productId) {
        return paid && priceMicros(productId) > 0;
    }
}
