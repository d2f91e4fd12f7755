/*
 * Fills leanback's error fragment with a sad cloud image, a fixed message, the default background
 * and one button.
 */
package player.tv.main;

import com.rstream.piano.R;

/**
 * The error screen's content: a message and a Dismiss button that closes the screen.
 */
public class ErrorFragment extends androidx.leanback.app.ErrorFragment {

    public void setErrorContent() {
        setImageDrawable(getResources().getDrawable(R.drawable.lb_ic_sad_cloud, null));
        setMessage("An error occurred");
        setDefaultBackground(true);
        setButtonText("Dismiss");
        // The button finishes the host activity.
        setButtonClickListener(view -> getActivity().finish());
    }
}
