/*
 * Builds the query part appended to the category URLs.
 */
package player.tv.main.data;

import android.content.Context;

import java.util.Locale;

/**
 * Builds the query of the category API: the app's package and the chosen language, or the
 * device's language when none is chosen.
 */
public class ApiUrlBuilder {
    private final Context context;

    public ApiUrlBuilder(Context context) {
        this.context = context;
    }

    public String getUrlParams() {
        // Without a stored language the device's default is used, so a French locale gives
        // lang=fr. Values are not URL-encoded.
        String language = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
                .getString("language", Locale.getDefault().getLanguage());
        return "?package=" + context.getPackageName() + "&lang=" + language;
    }
}
