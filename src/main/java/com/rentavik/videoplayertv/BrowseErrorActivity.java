package com.rentavik.videoplayertv;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.rstream.piano.R;

import player.tv.main.BrowseErrorTask;
import player.tv.main.ErrorFragment;

/*
 * Activity that shows the error fragment with a progress spinner.
 */
public class BrowseErrorActivity extends Activity {
    public ErrorFragment errorFragment;
    public ProgressFragment progressFragment;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must provide main_browse_fragment, the container that both fragments are
        // added to.
        setContentView(R.layout.activity_main);

        // Add the error fragment, in place of any restored from the saved state.
        errorFragment = new ErrorFragment();
        // Order matters: this fragment is added before the progress fragment, so the spinner's
        // view comes after it in the same container.
        getFragmentManager().beginTransaction()
                .replace(R.id.main_browse_fragment, errorFragment)
                .commit();

        // Add a progress bar on top.
        progressFragment = new ProgressFragment();
        getFragmentManager().beginTransaction()
                .add(R.id.main_browse_fragment, progressFragment)
                .commit();

        // Hand over to the delayed task after three seconds.
        new Handler().postDelayed(new BrowseErrorTask(this), 3000);
    }

    /**
     * A spinner centered in the container.
     */
    public static class ProgressFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            ProgressBar progressBar = new ProgressBar(container.getContext());
            // Centering is applied only in a FrameLayout, and the size is 100 by 100 pixels, not
            // dp.
            if (container instanceof FrameLayout) {
                FrameLayout.LayoutParams layoutParams =
                        new FrameLayout.LayoutParams(100, 100, Gravity.CENTER);
                progressBar.setLayoutParams(layoutParams);
            }
            return progressBar;
        }
    }
}
