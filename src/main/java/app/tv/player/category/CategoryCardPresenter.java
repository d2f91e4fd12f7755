/*
 * Overrides nothing, so category cards are built and bound exactly as CardPresenter does.
 */
package app.tv.player.category;

import android.content.Context;

import player.tv.main.CardPresenter;

/**
 * The category card of the home grid, the same card as the browse screen's.
 */
public class CategoryCardPresenter extends CardPresenter {
    public CategoryCardPresenter(Context context) {
        super();
    }
}
