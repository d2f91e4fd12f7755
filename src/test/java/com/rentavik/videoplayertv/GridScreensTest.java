/*
 * Drives the grid screens: the home category grid, the favourites grid and the playback screen.
 * Each test seeds preferences, builds the activity, calls the fragment's item click listener
 * directly and reads the next started intent. retryOffline covers the path where the click happens
 * with no network and is repeated through the dialog's Retry button.
 */
package com.rentavik.videoplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;

import com.rentavik.videoplayertv.Favorite.FavListActivity;
import com.rentavik.videoplayertv.Favorite.FavListFragment;
import com.rentavik.videoplayertv.Home.GridHomeFragment;
import com.rentavik.videoplayertv.Home.HomeGridActivity;
import com.rentavik.videoplayertv.Player.PlaybackActivity;
import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;
import com.rstream.piano.R;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import app.tv.player.category.Category;

public class GridScreensTest extends Screens {

    @Test
    public void homeGridShowsCachedThenFetchedCategoriesAndOpensOne() throws Exception {
        // Four cached entries show at once, so the spinner is hidden before any network reply.
        preferences.edit().putString("jsonData", BrowseScreenTest.categories(4)).apply();
        HomeGridActivity activity = Robolectric.buildActivity(HomeGridActivity.class).setup().get();
        GridHomeFragment fragment = (GridHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.home_grid_fragment);
        assertEquals(4, fragment.adapter.size());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The ApiServer reply holds 23 categories. They replace the four cached ones and are saved
        // back into jsonData.
        waitUntil(() -> fragment.adapter.size() == 23);
        assertEquals("Beginner Lessons", ((Category) fragment.adapter.get(0)).name);
        assertTrue(preferences.getString("jsonData", "").contains("Music Theory"));
        // Card 1 of the fetched list is Chords, and clicking it opens the web player with Chords
        // as categoryName.
        fragment.getOnItemViewClickedListener().onItemClicked(null, fragment.adapter.get(1), null, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Chords", intent.getStringExtra("categoryName"));

        intent = retryOffline(activity, fragment, fragment.adapter.get(2));
        assertEquals("Scales", intent.getStringExtra("categoryName"));
    }

    /** Taps the card offline, where nothing opens, then presses Retry online: returns what opens. */
    private static Intent retryOffline(Activity activity, VerticalGridSupportFragment fragment, Object card) {
        // With no active network the click must start nothing and show the dialog instead.
        AlertDialog offline = clickOffline(() -> fragment.getOnItemViewClickedListener()
                .onItemClicked(null, card, null, null));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Retry runs with the network restored. Idling the main looper lets any posted start
        // happen before the next intent is read.
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void leavingTheGridBeforeItsFetchStartsSkipsTheFetch() {
        // The screen goes from create to destroy at once, then the clock moves two seconds. The
        // test passes as long as nothing throws once the screen is gone.
        Robolectric.buildActivity(HomeGridActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void favouriteCardOpensItsVideo() {
        // The first favourite has a thumbnail and the second has none, so the retry check on the
        // second looks only at its id.
        preferences.edit().putString("favoriteList", "[{\"id\":\"v1\",\"title\":\"Fur Elise\",\"high thumbnail\":"
                + "\"http://localhost:8089/placeholder.png\"},{\"id\":\"v2\",\"title\":\"Minuet\"}]").apply();
        FavListActivity activity = Robolectric.buildActivity(FavListActivity.class).setup().get();
        FavListFragment fragment = (FavListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fav_list_fragment);
        assertEquals(2, fragment.adapter.size());
        fragment.getOnItemViewClickedListener().onItemClicked(null, fragment.adapter.get(0), null, null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaybackActivity.class.getName(), intent.getComponent().getClassName());
        // A favourite opens PlaybackActivity with its id, title and thumbnail as videoId,
        // videoTitle and videoImage.
        assertEquals("v1", intent.getStringExtra("videoId"));
        assertEquals("Fur Elise", intent.getStringExtra("videoTitle"));
        assertEquals("http://localhost:8089/placeholder.png", intent.getStringExtra("videoImage"));

        intent = retryOffline(activity, fragment, fragment.adapter.get(1));
        assertEquals(PlaybackActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("v2", intent.getStringExtra("videoId"));
    }

    @Test
    public void noFavouritesShowsTheDialogWhoseOkLeaves() throws Exception {
        // An empty list makes the screen show a dialog instead of a grid. Its OK button finishes
        // the activity, and waitUntil gives that time to happen.
        preferences.edit().putString("favoriteList", "[]").apply();
        FavListActivity activity = Robolectric.buildActivity(FavListActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry.. No Favorites! :(", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playbackLoadsThePageOfItsVideo() {
        Intent intent = new Intent().putExtra("videoId", "v1").putExtra("videoTitle", "Fur Elise");
        PlaybackActivity activity = Robolectric.buildActivity(PlaybackActivity.class, intent).setup().get();
        // The loaded URL is the player page with the videoId as its video parameter, and the
        // videoTitle extra becomes the activity title.
        assertEquals("http://localhost:8089/player.html?video=v1",
                shadowOf((android.webkit.WebView) activity.player.getView()).getLastLoadedUrl());
        assertEquals("Fur Elise", activity.getTitle());
    }
}
