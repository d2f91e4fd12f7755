/*
 * Holds one JSON string under jsonData in the app's private preferences file named after the
 * package; each save replaces the last.
 */
package app.tv.player.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the category API's answer as "jsonData" in the package-named preferences.
 */
public class DataCache {
    private final SharedPreferences preferences;

    public DataCache(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void saveJsonData(String json) {
        preferences.edit().putString("jsonData", json).apply();
    }
}
