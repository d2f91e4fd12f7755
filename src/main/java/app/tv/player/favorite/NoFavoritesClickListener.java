/*
 * Dialog listener that finishes the favourites fragment's activity.
 */
package app.tv.player.favorite;

import android.content.DialogInterface;

import com.rentavik.videoplayertv.Favorite.FavListFragment;

/**
 * OK on the "No Favorites" dialog leaves the favourites screen.
 */
public class NoFavoritesClickListener implements DialogInterface.OnClickListener {
    private final FavListFragment fragment;

    public NoFavoritesClickListener(FavListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored, so every button leaves the screen.
        fragment.getActivity().finish();
    }
}
