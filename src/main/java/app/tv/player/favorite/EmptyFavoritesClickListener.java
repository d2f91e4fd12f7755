/*
 * Adds nothing of its own: any dialog button finishes the favourites activity, as in
 * NoFavoritesClickListener.
 */
package app.tv.player.favorite;

import com.rentavik.videoplayertv.Favorite.FavListFragment;

/**
 * OK on the empty favourites dialog leaves the favourites screen.
 */
public class EmptyFavoritesClickListener extends NoFavoritesClickListener {
    public EmptyFavoritesClickListener(FavListFragment fragment) {
        super(fragment);
    }
}
