/*
 * Covers the smaller screens: the error screen's spinner then message, the details layout,
 * language loading and choice, and the privacy and terms pages. The language test chains three
 * screens through preferences. LanguageActivity stores the list, LangShowActivity stores the pick,
 * and the next MainActivity sends that pick as lang in its category request.
 */
package com.rentavik.videoplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.rentavik.videoplayertv.Lang.LangShowActivity;
import com.rentavik.videoplayertv.Language.LanguageActivity;
import com.rentavik.videoplayertv.Onboarding.PrivacyAndTerms;
import com.rstream.piano.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.ApiServer;

public class OtherScreensTest extends Screens {

    @Test
    public void errorScreenShowsItsMessageAfterTheSpinnerAndDismissCloses() {
        BrowseErrorActivity activity = Robolectric.buildActivity(BrowseErrorActivity.class).setup().get();
        assertTrue(activity.progressFragment.isAdded());
        // Three seconds of clock time let the delayed swap from the progress fragment to the error
        // fragment run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(activity.progressFragment.isAdded());
        assertEquals("An error occurred", activity.errorFragment.getMessage());
        TextView dismiss = activity.errorFragment.getView().findViewById(R.id.button);
        assertEquals("Dismiss", dismiss.getText().toString());
        dismiss.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void detailsScreenShowsItsLayout() {
        Activity activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        assertEquals("Piano Videos", ((TextView) shadowOf(activity).getContentView()).getText().toString());
    }

    @Test
    public void pickedLanguageIsKeptAndCarriedByTheNextCategoryRequest() throws Exception {
        // LanguageActivity fetches the list from ApiServer and stores its size and JSON. It then
        // starts LangShowActivity and finishes.
        Activity loader = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        waitUntil(loader::isFinishing);
        assertEquals(2, preferences.getInt("languageCount", 0));
        assertTrue(preferences.getString("appLanguages", "").contains("Español"));
        assertEquals(LangShowActivity.class.getName(),
                shadowOf(loader).getNextStartedActivity().getComponent().getClassName());

        Activity languages = Robolectric.buildActivity(LangShowActivity.class).setup().get();
        ListView list = (ListView) shadowOf(languages).getContentView();
        assertEquals(2, list.getCount());
        // Position 1 is the second stored language, whose code es is saved under language.
        shadowOf(list).performItemClick(1);
        assertEquals("es", preferences.getString("language", ""));
        assertEquals(MainActivity.class.getName(),
                shadowOf(languages).getNextStartedActivity().getComponent().getClassName());

        // Clearing the recorded query means the wait below can only end on a request from this new
        // MainActivity.
        ApiServer.lastQueries.remove("categories.json");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> ApiServer.lastQueries.containsKey("categories.json"));
        assertEquals("package=com.rstream.piano&lang=es", ApiServer.lastQueries.get("categories.json"));
    }

    @Test
    public void privacyAndTermsLoadTheirPages() {
        // Each extra is given with its own name as its value: privacy loads the privacy page and
        // termsofuse loads the terms page.
        for (String extra : new String[]{"privacy", "termsofuse"}) {
            Intent intent = new Intent().putExtra(extra, extra);
            Activity activity = Robolectric.buildActivity(PrivacyAndTerms.class, intent).setup().get();
            assertEquals(extra.equals("privacy") ? "http://localhost:8089/privacy.html" : "http://localhost:8089/terms.html",
                    shadowOf((WebView) shadowOf(activity).getContentView()).getLastLoadedUrl());
        }
    }
}
