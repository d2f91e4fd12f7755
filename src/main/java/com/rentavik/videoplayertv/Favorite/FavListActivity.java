package com.rentavik.videoplayertv.Favorite;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.rstream.piano.R;

public class FavListActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The favorites grid layout must be set before any view inside it can be found by id.
        setContentView(R.layout.activity_fav_list_grid);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.video_category_progress);

    }
}
