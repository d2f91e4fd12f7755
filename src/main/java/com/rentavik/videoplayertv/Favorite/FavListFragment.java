/*
 * Builds a four-column grid of video cards from a JSON array kept as a string under "favoriteList"
 * in the package-named preferences file. The grid is filled once in onCreate, and an empty list
 * shows a blocking dialog instead. Clicks go to FavItemClickListener, which receives this
 * fragment. playItem launches PlaybackActivity only after a connectivity check. When that check
 * fails, createNoConnectionDialog offers a retry that re-enters playItem or shows another dialog.
 */
package com.rentavik.videoplayertv.Favorite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.VerticalGridPresenter;

import com.rentavik.videoplayertv.Player.PlaybackActivity;
import com.rstream.piano.R;

import app.tv.player.favorite.EmptyFavoritesClickListener;
import app.tv.player.favorite.FavItemClickListener;
import app.tv.player.favorite.NoFavoritesClickListener;
import app.tv.player.video.VideoCardPresenter;
import app.tv.player.video.VideoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class FavListFragment extends VerticalGridSupportFragment {
    /**
     * Card adapter bound to the grid in onCreate; it stays empty when there are no favorites or
     * the stored string cannot be parsed.
     */
    public ArrayObjectAdapter adapter;
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Same preferences file that GridHomeFragment reads, named after the app package.
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter(FocusHighlight.ZOOM_FACTOR_SMALL);
        gridPresenter.setNumberOfColumns(4);

        // row adapter and its presenters
        setGridPresenter(gridPresenter);
        VideoCardPresenter cardPresenter = new VideoCardPresenter(getActivity());
        adapter = new ArrayObjectAdapter(cardPresenter);
        setAdapter(adapter);

        Log.d("currentlyplaying", "favoriteList is: " + preferences.getString("favoriteList", ""));
        // Both an unset key ("") and an empty JSON array ("[]") count as no favorites; the dialog
        // cannot be cancelled, so only its OK button closes it.
        if (preferences.getString("favoriteList", "").equals("[]") || preferences.getString("favoriteList", "").equals("")) {
            try {
                AlertDialog errorDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setTitle("Oooops")
                        .setMessage("Sorry.. No Favorites! :(")
                        .setPositiveButton("OK", new NoFavoritesClickListener(this))
                        .create();
                errorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!preferences.getString("favoriteList", "").equals("")) {
            String receiedList = preferences.getString("favoriteList", "");
            Log.d("thepremiumval", "recieplist " );

            ArrayList videos = new ArrayList();


            try {

                JSONArray jsonList = new JSONArray(receiedList);
                // The entry count is saved before any item is read, so it records the full array
                // length even if a later entry fails to parse.
                preferences.edit().putInt("FavoriteNumbers",jsonList.length()).apply();

                for (int i = 0; i < jsonList.length(); i++) {
                    // Any missing key becomes "" instead of throwing.
                    String id = jsonList.getJSONObject(i).has("id") ? jsonList.getJSONObject(i).getString("id") : "";
                    String title = jsonList.getJSONObject(i).has("title") ? jsonList.getJSONObject(i).getString("title") : "";
                    // The thumbnail key contains a space, so the stored JSON must use exactly
                    // "high thumbnail".
                    String thumbnailUrl = jsonList.getJSONObject(i).has("high thumbnail") ? jsonList.getJSONObject(i).getString("high thumbnail") : "";


                    VideoItem movie = new VideoItem();

                    movie.id = id;
                    // The stored favorites carry no description, duration or channel, so these are
                    // set empty rather than left null.
                    movie.description = "";
                    movie.title = title;
                    movie.thumbnailUrl = thumbnailUrl;

                    movie.duration = "";
                    movie.channelTitle = "";
                    videos.add(movie);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The adapter is empty at this point, so inserting at index 0 keeps the cards in
            // stored JSON order.
            adapter.addAll(0, videos);


        } else {
            // not reached: the first check already covers an empty list
            try {
                AlertDialog errorDialog = new AlertDialog.Builder(getActivity())
                        .setCancelable(false)
                        .setTitle("Oooops")
                        .setMessage("Sorry.. No Favorites! :(")
                        .setPositiveButton("OK", new EmptyFavoritesClickListener(this))
                        .create();
                errorDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is attached in every branch, including after a no-favorites dialog is
        // shown.
        setOnItemViewClickedListener(new FavItemClickListener(this));
    }

    /**
     * Expects a VideoItem. Any other object makes the cast throw, and the catch below only logs
     * it. Id, title and thumbnail are passed to the player under "videoId", "videoTitle" and
     * "videoImage".
     */
    public void playItem(Object item, Context context) {

        try {
            if (isNetworkAvailable(context)) {

                Log.d("Gridexample", "Item: " + item.toString());

                Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                intent.putExtra("videoId", ((VideoItem) item).id);
                intent.putExtra("videoTitle", ((VideoItem) item).title);
                intent.putExtra("videoImage", ((VideoItem) item).thumbnailUrl);
                startActivity(intent);

            } else {
                // createNoConnectionDialog returns null if building fails; calling show() on that
                // throws, and the outer catch logs it.
                createNoConnectionDialog(context, item).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts as true, so if the connectivity lookup throws, the method still reports a connection;
     * a null active network or a not-connected one gives false.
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
     * Retry checks the network again. On success it calls playItem, which checks a second time; on
     * failure it builds and shows a fresh dialog, so each failed retry opens one more. Cancel only
     * dismisses. Returns null if the builder throws.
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
                                    playItem(item, context);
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
