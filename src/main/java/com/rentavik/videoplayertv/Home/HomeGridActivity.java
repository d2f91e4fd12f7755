package com.rentavik.videoplayertv.Home;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import b.m.b.p;

import com.rstream.piano.R;

public class HomeGridActivity extends p {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_grid);
        // Public so GridHomeFragment can hide it once cached category data is present.
        progressBar = (ProgressBar) findViewById(R.id.category_progress);
        Log.e("dkhskfj","HomeGridActivity");
    }
}
