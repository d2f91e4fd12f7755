package app.tv.player.favorite;

import com.rentavik.videoplayertv.Favorite.FavListFragment;

import b.o.j.e2;
import b.o.j.j1;
import b.o.j.w1;

/**
 * A click on a favourite card plays that video.
 */
public class FavItemClickListener implements j1 {
    private final FavListFragment fragment;

    public FavItemClickListener(FavListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w1.a_2 itemViewHolder, Object item, e2.b_2 rowViewHolder, Object row) {
        fragment.playItem(item, fragment.j());
    }
}
