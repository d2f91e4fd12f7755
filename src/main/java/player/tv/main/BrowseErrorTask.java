/*
 * Runnable that swaps the error activity's progress fragment for its error content.
 */
package player.tv.main;

import com.rentavik.videoplayertv.BrowseErrorActivity;

/**
 * Ends the error screen's wait: the spinner goes and the error content shows, unless the screen
 * has been closed or recreated since.
 */
public class BrowseErrorTask implements Runnable {
    private final BrowseErrorActivity activity;

    public BrowseErrorTask(BrowseErrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A recreated screen destroys this instance, so the check also skips the work for a stale
        // one.
        if (activity.isDestroyed()) {
            return;
        }
        activity.getFragmentManager().beginTransaction().remove(activity.progressFragment).commit();
        activity.errorFragment.setErrorContent();
    }
}
