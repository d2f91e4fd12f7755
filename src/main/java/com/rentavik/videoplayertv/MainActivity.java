/*
 * Hosts the browse screen by inflating activity_main, keeping its category progress bar in a
 * public field and putting a new MainFragment into main_browse_fragment.
 */
package com.rentavik.videoplayertv;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.rstream.piano.R;

public class MainActivity extends FragmentActivity {
    /**
     * Set in onCreate before the fragment commit is carried out, so MainFragment can hide it once
     * cached categories exist.
     */
    public ProgressBar categoryProgress;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Progress bar shown while the categories load
        categoryProgress = findViewById(R.id.main_activity_category_progress);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_browse_fragment, new MainFragment());
        fragmentTransaction.commit();
    }

}
