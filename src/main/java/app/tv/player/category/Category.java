package app.tv.player.category;

import player.tv.main.model.CategoryItem;

/**
 * A category of the home grid, the same item as the browse screen's.
 */
public class Category extends CategoryItem {
}
