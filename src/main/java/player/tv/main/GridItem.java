/*
 * Holds only a public url, set and read by callers.
 */
package player.tv.main;

/**
 * A grid item known by its URL.
 */
public class GridItem {
    public String url;
}
