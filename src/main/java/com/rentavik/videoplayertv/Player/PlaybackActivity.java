/*
 * Runs the web player's setup, then sets the activity title from the videoTitle extra.
 */
package com.rentavik.videoplayertv.Player;

import android.os.Bundle;

import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;

/**
 * Plays the favourite video videoId, titled videoTitle, in the web player.
 */
public class PlaybackActivity extends WebPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null title.
        setTitle(getIntent().getStringExtra("videoTitle"));
    }
}
