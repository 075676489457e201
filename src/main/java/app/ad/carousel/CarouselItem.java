/*
 * Holds the display data for one carousel entry, and the adapter reads only its icon, label and
 * subtitle. The extra value has no constructor argument, so it stays null until setExtra is
 * called.
 */
package app.ad.carousel;

import android.graphics.drawable.Drawable;
import android.net.Uri;

/**
 * Advertisement component.
 */
public class CarouselItem {

    public String title;

    public Drawable icon;

    public String desc;

    public String summary;

    public String label;

    public String subtitle;

    public Uri uri;

    public String extra;

    public CarouselItem(String title, Drawable icon, String desc, String summary, String label, String subtitle, Uri uri) {
        this.title = title;
        this.icon = icon;
        this.desc = desc;
        this.summary = summary;
        this.label = label;
        this.subtitle = subtitle;
        this.uri = uri;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }
}
