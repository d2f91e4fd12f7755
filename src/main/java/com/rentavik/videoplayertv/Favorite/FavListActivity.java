/*
 * Screen that only inflates the favorites grid layout when created; all list behavior comes from
 * that layout's contents.
 */
package com.rentavik.videoplayertv.Favorite;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.rstream.piano.R;

public class FavListActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fav_list_grid);

    }
}
