/*
 * Inflates the home grid layout and keeps its category progress bar in a public field, which
 * GridHomeFragment hides once cached categories are shown.
 */
package com.rentavik.videoplayertv.Home;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.rstream.piano.R;

public class HomeGridActivity extends FragmentActivity {
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home_grid);
        progressBar = findViewById(R.id.category_progress);
        Log.e("dkhskfj","HomeGridActivity");
    }
}
