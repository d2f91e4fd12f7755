/*
 * Public fields filled by callers; docked is an int flag.
 */
package player.tv.main.model;

/**
 * One category of the category API: its name, docked flag and card image.
 */
public class CategoryItem {
    public String name;
    public int docked;
    public String imageUrl;
}
