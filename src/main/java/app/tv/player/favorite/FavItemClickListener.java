/*
 * Sends every card click in the favourites list to the fragment's playItem, with the fragment's
 * activity as the context.
 */
package app.tv.player.favorite;

import com.rentavik.videoplayertv.Favorite.FavListFragment;

import androidx.leanback.widget.OnItemViewClickedListener;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.Row;
import androidx.leanback.widget.RowPresenter;

/**
 * A click on a favourite card plays that video.
 */
public class FavItemClickListener implements OnItemViewClickedListener {
    private final FavListFragment fragment;

    public FavItemClickListener(FavListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Row row) {
        // The item is passed on uncast, and the row and its view holders are ignored.
        fragment.playItem(item, fragment.getActivity());
    }
}
