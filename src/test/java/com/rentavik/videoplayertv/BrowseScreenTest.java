/*
 * Exercises the main browse screen: MainActivity is built under Robolectric, its MainFragment rows
 * are read back as text, and card clicks go straight to the fragment's click listener. Each test
 * seeds the shared preferences (jsonData, purchased, languageCount, appLanguages) before start(),
 * so the activity reads them during creation. The tests then check the cached rows, the rows after
 * the ApiServer answer, and which activity each card opens.
 */
package com.rentavik.videoplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

import com.rentavik.videoplayertv.Lang.LangShowActivity;
import com.rentavik.videoplayertv.Language.LanguageActivity;
import com.rentavik.videoplayertv.Onboarding.OnBoardingMainActivity;
import com.rentavik.videoplayertv.Onboarding.PrivacyAndTerms;
import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;
import com.rstream.piano.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import player.tv.main.model.CategoryItem;
import standin.ApiServer;

public class BrowseScreenTest extends Screens {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a cache in the jsonData shape: count entries named "Cached 0" to "Cached count-1",
     * each with an empty imgurl and docked 0. It is package-private so GridScreensTest can reuse
     * it.
     */
    static String categories(int count) throws Exception {
        JSONArray array = new JSONArray();
        for (int i = 0; i < count; i++) {
            array.put(new JSONObject().put("category", "Cached " + i).put("imgurl", "").put("docked", 0));
        }
        return array.toString();
    }

    /**
     * setup() runs create, start and resume, so preferences must be written before this call for
     * the activity to see them.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MainFragment fragment(MainActivity activity) {
        return (MainFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_browse_fragment);
    }

    /** Each row as its header and the names or labels of its cards. */
    private static List<String> rows(MainActivity activity) {
        List<String> rows = new ArrayList<>();
        ObjectAdapter adapter = fragment(activity).getAdapter();
        for (int i = 0; i < adapter.size(); i++) {
            ListRow row = (ListRow) adapter.get(i);
            List<String> cards = new ArrayList<>();
            for (int j = 0; j < row.getAdapter().size(); j++) {
                Object card = row.getAdapter().get(j);
                // Category rows hold CategoryItem cards while the Settings row holds plain
                // strings, so each card becomes a name or its own text. For example, a Featured
                // row with two items reads "Featured [Cached 0, Cached 1]". The adapter must
                // already exist, because it stays null while the screen waits for its first data.
                cards.add(card instanceof CategoryItem ? ((CategoryItem) card).name : (String) card);
            }
            rows.add(row.getHeaderItem().getName() + " " + cards);
        }
        return rows;
    }

    private static void click(MainActivity activity, int row, int card) {
        ListRow listRow = (ListRow) fragment(activity).getAdapter().get(row);
        // The listener is called directly with null view holders, so only the click handling runs,
        // not focus or key dispatch.
        fragment(activity).getOnItemViewClickedListener().onItemClicked(null, listRow.getAdapter().get(card), null, listRow);
    }

    @Test
    public void rowsComeFromTheCacheThenFromTheApi() throws Exception {
        preferences.edit().putString("jsonData", categories(12)).apply();
        MainActivity activity = start();
        assertEquals(View.GONE, activity.categoryProgress.getVisibility());
        List<String> cached = rows(activity);
        // With 12 cached entries there are three rows. Entries 0 to 4 fill Featured, Trending
        // starts at Cached 5, and Settings comes last.
        assertEquals(3, cached.size());
        assertEquals("Featured [Cached 0, Cached 1, Cached 2, Cached 3, Cached 4]", cached.get(0));
        assertTrue(cached.get(1).startsWith("Trending [Cached 5"));
        assertEquals("Settings [Premium, Privacy policy, Terms of use]", cached.get(2));

        // waitUntil drives the looper until the ApiServer reply replaces the cached rows. The
        // fetched list gives five rows and is also written back into jsonData.
        waitUntil(() -> rows(activity).size() == 5);
        List<String> fetched = rows(activity);
        assertTrue(preferences.getString("jsonData", "").contains("Beginner Lessons"));
        assertTrue(fetched.get(0).startsWith("Featured [Beginner Lessons, Chords"));
        assertEquals("More [Duets, Christmas, Kids Songs, Rock, Ragtime, Gospel, Latin, Music Theory]", fetched.get(3));
        // The category request carries the package name and the current language as its query.
        assertTrue(ApiServer.lastQueries.get("categories.json").startsWith("package=com.rstream.piano&lang="));
    }

    @Test
    public void cacheThatStopsParsingGivesRowsOfTheEntriesRead() throws Exception {
        // The cache has 23 entries, but entry 7 has docked as a string instead of a number.
        JSONArray cached = new JSONArray(categories(23));
        cached.getJSONObject(7).put("docked", "top");
        preferences.edit().putString("jsonData", cached.toString()).apply();
        // The rows are checked right after start, before any reply. They come only from entries
        // parsed before the bad one: Featured with five cards plus Settings, and no Trending row.
        assertEquals("[Featured [Cached 0, Cached 1, Cached 2, Cached 3, Cached 4], "
                + "Settings [Premium, Privacy policy, Terms of use]]", rows(start()).toString());
    }

    @Test
    public void withoutCacheTheSpinnerShowsUntilTheApiAnswers() throws Exception {
        // With no cache, the spinner shows and no adapter is set until the fetched data arrives.
        MainActivity activity = start();
        assertEquals(View.VISIBLE, activity.categoryProgress.getVisibility());
        assertNull(fragment(activity).getAdapter());
        waitUntil(() -> activity.categoryProgress.getVisibility() == View.GONE);
        assertEquals(5, rows(activity).size());
    }

    @Test
    public void categoryCardOpensThePlayerOrTheOfflineDialog() throws Exception {
        preferences.edit().putString("jsonData", categories(5)).apply();
        MainActivity activity = start();
        // Row 0, card 2 is "Cached 2". While online, the click starts WebPlayerActivity with that
        // name as categoryName.
        click(activity, 0, 2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Cached 2", intent.getStringExtra("categoryName"));

        // Offline, the same click starts nothing. Instead it shows the no_connection dialog with a
        // positive button (index -1 is BUTTON_POSITIVE).
        AlertDialog dialog = clickOffline(() -> click(activity, 0, 2));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(context.getString(R.string.no_connection), shadowOf(dialog).getTitle());
        assertNotNull(dialog.getButton(-1));
    }

    @Test
    public void settingsCardsOpenTheirScreens() throws Exception {
        // Five cached entries all fit in Featured, so Settings is row 1.
        preferences.edit().putString("jsonData", categories(5)).apply();
        MainActivity activity = start();
        // The Premium card opens OnBoardingMainActivity with fromCardView as an extra. Privacy and
        // terms each carry their own name as their extra.
        click(activity, 1, 0);
        Intent premium = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingMainActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals("fromCardView", premium.getStringExtra("fromCardView"));
        click(activity, 1, 1);
        assertEquals("privacy", shadowOf(activity).getNextStartedActivity().getStringExtra("privacy"));
        click(activity, 1, 2);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAndTerms.class.getName(), terms.getComponent().getClassName());
        assertEquals("termsofuse", terms.getStringExtra("termsofuse"));

        // Once purchased is set, the first card reads Premium User and only shows a toast.
        // languageCount 2 adds a Languages card, which shifts privacy and terms right by one.
        preferences.edit().putBoolean("purchased", true).putInt("languageCount", 2).apply();
        activity = start();
        assertEquals("Settings [Premium User, Languages, Privacy policy, Terms of use]", rows(activity).get(1));
        click(activity, 1, 0);
        assertEquals("Congrats, you are using a premium version of the app with all features unlocked.",
                ShadowToast.getTextOfLatestToast());
        // With no appLanguages saved, Languages starts LanguageActivity and finishes the main
        // screen.
        click(activity, 1, 1);
        assertEquals(LanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // With a language list saved, the same card goes straight to LangShowActivity.
        preferences.edit().putString("appLanguages", "[{\"code\":\"en\",\"name\":\"English\"}]").apply();
        activity = start();
        click(activity, 1, 1);
        assertEquals(LangShowActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
