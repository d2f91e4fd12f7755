/*
 * Checks that WebPlayerActivity loads the category page in its player fragment's WebView and turns
 * remote key presses into page scripts. Each key-down is paired with the script expected as the
 * last one evaluated. A key that ran nothing would leave the previous script in place and fail
 * that check.
 */
package com.rentavik.videoplayertv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

public class WebPlayerTest extends Screens {

    @Test
    public void remoteKeysRunThePageScriptsAndBackCloses() {
        Intent intent = new Intent().putExtra("categoryName", "Jazz Standards");
        WebPlayerActivity activity = Robolectric.buildActivity(WebPlayerActivity.class, intent).setup().get();
        ShadowWebView page = shadowOf((WebView) activity.player.getView());
        // The category name is URL-encoded, so its space becomes %20.
        assertEquals("http://localhost:8089/player.html?category=Jazz%20Standards", page.getLastLoadedUrl());

        int[] keys = {KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_DPAD_LEFT,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_DPAD_RIGHT};
        String[] scripts = {"peekInformation()", "playOrPause()", "rewindSeek()", "playOrPause()", "forwardSeek()"};
        for (int i = 0; i < keys.length; i++) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keys[i])));
            assertEquals(scripts[i], page.getLastEvaluatedJavascript());
        }
        // Unmapped keys are consumed but run no script, and key-up events are not consumed. In
        // both cases the last script stays forwardSeek().
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertEquals("forwardSeek()", page.getLastEvaluatedJavascript());

        // Back is dispatched as a key-down and finishes the activity.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
