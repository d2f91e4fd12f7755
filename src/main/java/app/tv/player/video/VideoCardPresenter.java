/*
 * Binds favourite video cards through CardPresenter's bind, so they get its placeholder and late
 * image loading.
 */
package app.tv.player.video;

import android.content.Context;

import androidx.leanback.widget.ImageCardView;

import player.tv.main.CardPresenter;

/**
 * Favourite video cards: the title and the thumbnail.
 */
public class VideoCardPresenter extends CardPresenter {
    public VideoCardPresenter(Context context) {
        super();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Any item that is not a VideoItem fails this cast.
        VideoItem video = (VideoItem) item;
        bind((ImageCardView) viewHolder.view, video.title, video.thumbnailUrl);
    }
}
