/*
 * Shows a bare spinner while it downloads the language list, then hands over to another screen and
 * finishes. A response that parses as a JSON array is stored along with its length and leads to
 * LangShowActivity. An unparsable response or a failed request leads straight to MainActivity.
 */
package com.rentavik.videoplayertv.Language;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rentavik.videoplayertv.Lang.LangShowActivity;
import com.rentavik.videoplayertv.MainActivity;
import com.rstream.piano.R;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Fetches the app's languages, keeps them as appLanguages and their number as languageCount, and
 * shows them. Without them it goes back to the browse screen.
 */
public class LanguageActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        new AsyncHttpClient().get(this, getString(R.string.langurl), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    // Parsing before storing keeps non-array text out of appLanguages. An empty
                    // array still stores a count of 0 and opens an empty list.
                    int languageCount = new JSONArray(responseString).length();
                    getSharedPreferences(getPackageName(), MODE_PRIVATE).edit()
                            .putString("appLanguages", responseString)
                            .putInt("languageCount", languageCount).apply();
                    open(LangShowActivity.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    open(MainActivity.class);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                open(MainActivity.class);
            }
        });
    }

    /**
     * Finishing after starting the next screen keeps Back from landing on the spinner.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        finish();
    }
}
