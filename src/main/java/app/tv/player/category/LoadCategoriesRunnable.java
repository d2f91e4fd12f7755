/*
 * Runnable that requests the category list for the home grid with the package and language query
 * appended. When the answer arrives, it stores it in the fragment's cache, swaps the grid's items
 * and ends the loading state. Both outcomes hide the host activity's spinner and start the
 * fragment's entrance transition. The fragment must be attached both when this runs and when the
 * answer arrives.
 */
package app.tv.player.category;

import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.rentavik.videoplayertv.Home.GridHomeFragment;
import com.rentavik.videoplayertv.Home.HomeGridActivity;

import cz.msebera.android.httpclient.Header;
import player.tv.main.data.ApiUrlBuilder;

/**
 * Fetches the categories for the home grid: keeps them as jsonData and shows them in place of the
 * cached ones. The spinner hides and the entrance transition ends either way. Nothing is fetched
 * once the grid has been left.
 */
public class LoadCategoriesRunnable implements Runnable {
    private final GridHomeFragment fragment;
    private final String url;

    public LoadCategoriesRunnable(GridHomeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        // Once the fragment is detached, getActivity gives null, so nothing is requested.
        if (!fragment.isAdded()) {
            return;
        }
        String request = url + new ApiUrlBuilder(fragment.getActivity()).getUrlParams();
        new AsyncHttpClient().get(fragment.getActivity(), request, new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                if (fragment.isAdded()) {
                    fragment.cache.saveJsonData(responseString);
                    // Cleared first so the fresh categories replace the cached ones instead of
                    // being added after them.
                    fragment.adapter.clear();
                    fragment.loadCategories(responseString);
                    finishLoading();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (fragment.isAdded()) {
                    finishLoading();
                }
            }
        });
    }

    private void finishLoading() {
        ((HomeGridActivity) fragment.getActivity()).progressBar.setVisibility(View.GONE);
        fragment.startEntranceTransition();
    }
}
