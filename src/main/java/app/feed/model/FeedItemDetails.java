/*
 * Plain mutable holder for a feed item's display details: five images, title and subtitle, size,
 * duration, position, ratio and two flags. Nothing in the class assigns the fields; callers set
 * the public fields and the getters read them back, so unset values keep Java defaults of null, 0,
 * 0f and false.
 */
package app.feed.model;

import models.ImageData;

public class FeedItemDetails {
    public ImageData icon;
    public String title;

    public ImageData thumbnail;
    public int duration;
    public int width;
    public int height;
    public ImageData previewImage;
    public int position;
    /**
     * ratio is not computed from width and height here; it holds whatever a caller stores.
     */
    public float ratio;

    public ImageData banner;
    public String subtitle;
    public ImageData cover;
    public boolean enabled;
    public boolean visible;

    public ImageData getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public ImageData getThumbnail() {
        return thumbnail;
    }

    public int getHeight() {
        return height;
    }

    public int getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public ImageData getCover() {
        return cover;
    }

    public ImageData getPreviewImage() {
        return previewImage;
    }

    public float getRatio() {
        return ratio;
    }

    public ImageData getBanner() {
        return banner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }
}
