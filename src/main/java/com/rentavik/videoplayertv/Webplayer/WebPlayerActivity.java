/*
 * Shows a web player fragment full-screen and turns TV remote key presses into JavaScript calls on
 * the fragment's page. onCreate creates the fragment, stores it in the public player field and
 * puts it into the player container. dispatchKeyEvent reads that field on each key-down to decide
 * which script to run. Back closes the activity.
 */
package com.rentavik.videoplayertv.Webplayer;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.rstream.piano.R;

import player.web.tv.fragment.WebPlayerFragment;

public class WebPlayerActivity extends FragmentActivity {
    public WebPlayerFragment player = null;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back finishes the activity on key-down only, yet still returns false, so both its down
        // and up events also reach default dispatch.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                finish();
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Other key-downs are consumed only once a fragment is stored, which onCreate does
            // before any key can arrive.
            if (player != null) {
                int keyCode = event.getKeyCode();
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    // Remote-control keys are forwarded to the web page as script calls
                    String script;
                    // Play/pause and D-pad centre both map to the same toggle script.
                    if (keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                        switch (keyCode) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                            case KeyEvent.KEYCODE_DPAD_DOWN:
                                script = "peekInformation()";
                                break;
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                script = "rewindSeek()";
                                break;
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                script = "forwardSeek()";
                                break;
                            case KeyEvent.KEYCODE_DPAD_CENTER:
                                script = "playOrPause()";
                                break;
                            // Keys with no mapping still return true, so they are swallowed here
                            // instead of reaching default handling.
                            default:
                                return true;
                        }
                    } else {
                        script = "playOrPause()";
                    }
                    player.runJavascript(script);
                } else {
                    try {
                        player.getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        }
        // Key-up events for non-Back keys fall through to default dispatch.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_player);
        // Replace swaps out whatever fragment already occupies the container, so only this new
        // instance is shown.
        player = new WebPlayerFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.player_container, player);
        fragmentTransaction.commit();
    }
}
