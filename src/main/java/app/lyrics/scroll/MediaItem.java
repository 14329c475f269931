/*
 * Record of a media item's name and path, with a selected flag that starts false.
 */
package app.lyrics.scroll;

public class MediaItem {
    public String name;
    public String path;
    public boolean selected;

    public MediaItem(String imageName, String imagePath) {
        this.name = imageName;
        this.path = imagePath;
    }
}
