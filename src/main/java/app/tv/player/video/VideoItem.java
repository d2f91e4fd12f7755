/*
 * Plain public fields; the card presenter reads only title and thumbnailUrl.
 */
package app.tv.player.video;

/**
 * A favourite video.
 */
public class VideoItem {
    public String id;
    public String description;
    public String title;
    public String thumbnailUrl;
    public String duration;
    public String channelTitle;
}
