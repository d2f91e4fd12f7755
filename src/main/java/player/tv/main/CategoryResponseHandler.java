/*
 * Response handler for the browse screen's category request. Both callbacks act only while the
 * fragment is attached, since they may arrive after it has left, when its activity is gone.
 */
package player.tv.main;

import android.view.View;

import com.loopj.android.http.TextHttpResponseHandler;
import com.rentavik.videoplayertv.MainActivity;
import com.rentavik.videoplayertv.MainFragment;

import app.tv.player.cache.DataCache;
import cz.msebera.android.httpclient.Header;

/**
 * Takes the category API's answer for the browse screen: keeps it as jsonData and rebuilds the
 * rows. On failure the cached rows stay. The spinner hides either way.
 */
public class CategoryResponseHandler extends TextHttpResponseHandler {
    private final MainFragment fragment;

    public CategoryResponseHandler(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (fragment.isAdded()) {
            // The answer is stored before the rows are rebuilt, and the spinner is hidden first.
            new DataCache(fragment.getActivity()).saveJsonData(responseString);
            hideProgress();
            fragment.loadCategories();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        if (fragment.isAdded()) {
            hideProgress();
        }
    }

    /**
     * Assumes the host is MainActivity; any other host fails this cast.
     */
    private void hideProgress() {
        ((MainActivity) fragment.getActivity()).categoryProgress.setVisibility(View.GONE);
    }
}
