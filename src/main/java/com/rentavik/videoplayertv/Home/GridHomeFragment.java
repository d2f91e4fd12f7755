/*
 * Shows a three-column grid of category cards built from a JSON array. The array is shown at once
 * from the "jsonData" preference when present, and LoadCategoriesRunnable is posted with the home
 * URL one second after creation. onCreate sets up the preferences, adapter and presenter that
 * onActivityCreated and loadCategories then rely on. A click on a Category checks connectivity and
 * opens WebPlayerActivity with the category name; otherwise a retry dialog appears.
 */
package com.rentavik.videoplayertv.Home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.rentavik.videoplayertv.Webplayer.WebPlayerActivity;
import com.rstream.piano.R;

import app.tv.player.cache.DataCache;
import app.tv.player.category.Category;
import app.tv.player.category.CategoryCardPresenter;
import app.tv.player.category.LoadCategoriesRunnable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class GridHomeFragment extends VerticalGridSupportFragment {
    public ArrayObjectAdapter adapter;
    public SharedPreferences preferences;
    public DataCache cache;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Preferences are set in onCreate, which runs first, so this is non-null. The host's
        // progress bar is hidden only when cached categories were already loaded, and the cast is
        // logged rather than fatal if the host is not HomeGridActivity.
        if (!preferences.getString("jsonData", "").equals("")) {
            try {
                ((HomeGridActivity) getActivity()).progressBar.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setOnItemViewClickedListener(new OnItemViewClickedListener() {
            @Override
            public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                                      RowPresenter.ViewHolder rowViewHolder, Row row) {
                try {
                    // Clicks on anything other than a Category are ignored.
                    if (item instanceof Category) {
                        openCategory(item, getActivity());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("dkhskfj","GridHomeFragment");
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        cache = new DataCache(getActivity());
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_MEDIUM);
        gridPresenter.setNumberOfColumns(3);

        // row adapter and its presenters
        setGridPresenter(gridPresenter);
        CategoryCardPresenter cardPresenter = new CategoryCardPresenter(getActivity());
        adapter = new ArrayObjectAdapter(cardPresenter);
        setAdapter(adapter);


        String url = getString(R.string.homeurl);
        // Prepares the leanback entrance transition for the grid.
        prepareEntranceTransition();

        // Cached data fills the grid immediately, before the delayed runnable runs.
        if(!preferences.getString("jsonData","").equals("")){
            loadCategories(preferences.getString("jsonData",""));
        }

        // The Handler is built on the calling thread's looper, so the runnable runs on that thread
        // after 1000 ms and receives this fragment and the home URL.
        new Handler().postDelayed(new LoadCategoriesRunnable(this, url), 1000);
    }

    public final void loadCategories(String receiedList) {
        Log.d("thepremiumval", "recieplist ");
        ArrayList categories = new ArrayList();


        try {

            JSONArray jsonList = new JSONArray(receiedList);
            // Stores how many categories the array holds, counted before any entry is parsed.
            preferences.edit().putInt("categoryNumbers",jsonList.length()).apply();

            for (int i = 0; i < jsonList.length(); i++) {
                String name = jsonList.getJSONObject(i).has("category") ? jsonList.getJSONObject(i).getString("category") : "";
                String imageUrl = jsonList.getJSONObject(i).has("imgurl") ? jsonList.getJSONObject(i).getString("imgurl") : "";
                // A missing "docked" gives 0; a value that is not numeric makes getInt throw,
                // which ends the loop early.
                int docked = jsonList.getJSONObject(i).has("docked") ? jsonList.getJSONObject(i).getInt("docked") : 0;
                Category category = new Category();
                category.name = name;
                category.docked = docked;
                category.imageUrl = imageUrl;
                categories.add(category);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Inserts at the front without clearing, so a second call places the new list ahead of any
        // cards already in the grid.
        adapter.addAll(0, categories);
    }

    /**
     * Only the category name is passed on; the image URL and docked value stay here. Any item that
     * is not a Category makes the cast throw, and the catch only logs it.
     */
    public void openCategory(Object item, Context context) {
        try {
            if (isNetworkAvailable(context)) {

                Log.d("Gridexample", "Item: " + item.toString());

                Intent intent = new Intent(getActivity(), WebPlayerActivity.class);
                intent.putExtra("categoryName", ((Category) item).name);
                startActivity(intent);

            } else {
                createNoConnectionDialog(context, item).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Defaults to true, so an exception during the lookup reports a connection; only a missing or
     * not-connected active network gives false.
     */
    public boolean isNetworkAvailable(Context context) {
        boolean isNetworkAvailable = true;

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                isNetworkAvailable = true;
            } else {
                isNetworkAvailable = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isNetworkAvailable;
    }

    /**
     * Retry re-checks the network and calls openCategory, which checks again, or shows a new
     * dialog, so each failed retry opens one more. Cancel only dismisses. Returns null if building
     * throws.
     */
    public final AlertDialog createNoConnectionDialog(final Context context, final Object item) {

        final AlertDialog errorDialog;
        try {
            errorDialog = new AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setTitle(getString(R.string.no_connection))
                    .setMessage(getString(R.string.no_internet))
                    .setPositiveButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {


                            try {

                                if (isNetworkAvailable(context)) {
                                    openCategory(item, context);
                                    Log.d("Gridexample", "Item: " + item.toString());
                                } else {
                                    createNoConnectionDialog(context, item).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).create();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return errorDialog;
    }

}
