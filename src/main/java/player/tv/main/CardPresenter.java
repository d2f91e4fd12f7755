/*
 * Leanback presenter that builds fixed-size image cards and binds a title and a remote image to
 * them. bind shows the placeholder at once, tags the card with its URL and downloads the bytes
 * through one shared client. The answer is decoded and shown only if the card still carries the
 * same tag. Subclasses reuse bind for other item types.
 */
package player.tv.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rstream.piano.R;

import cz.msebera.android.httpclient.Header;

import player.tv.main.model.CategoryItem;

/**
 * Category cards: the name, and the image from imageUrl over a plain placeholder until it arrives.
 */
public class CardPresenter extends Presenter {
    /**
     * Static, so every presenter and every card share one client.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView card = new ImageCardView(parent.getContext());
        card.setFocusable(true);
        card.setFocusableInTouchMode(true);
        card.setMainImageDimensions(313, 176);
        card.setInfoVisibility(BaseCardView.CARD_REGION_VISIBLE_ALWAYS);
        return new ViewHolder(card);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        CategoryItem category = (CategoryItem) item;
        bind((ImageCardView) viewHolder.view, category.name, category.imageUrl);
    }

    protected void bind(final ImageCardView card, String title, final String imageUrl) {
        card.setTitleText(title);
        // The placeholder is set on every bind, so a recycled card never shows the previous item's
        // picture while loading.
        card.setMainImage(ContextCompat.getDrawable(card.getContext(), R.drawable.card_placeholder));
        card.setTag(imageUrl);
        // An empty URL leaves the placeholder in place and makes no request.
        if (imageUrl.isEmpty()) {
            return;
        }
        client.get(imageUrl, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] body) {
                // Bytes that cannot be decoded give null and keep the placeholder.
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length);
                // A recycled card may show another item by now
                if (bitmap != null && imageUrl.equals(card.getTag())) {
                    card.setMainImage(new BitmapDrawable(card.getResources(), bitmap));
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
                // The placeholder stays
            }
        });
    }

    /**
     * Drops the image when the card is unbound.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }
}
