/*
 * Copies title, subtitle, link and image from a VastAdCopy into final fields, turning empty
 * strings into null so callers test only for null; fromChild is a static factory with the same
 * effect.
 */
package app.feed.model;

import android.text.TextUtils;

import ad.core.VastAdCopy;

import models.ImageData;

public class FeedChildItem {

    public final String link;
    public final String title;
    public final String subtitle;
    public final ImageData target;

    /**
     * response must be non-null, and each string getter is called twice, once for the check and
     * once for the value; a title of "" is stored as null.
     */
    public FeedChildItem(VastAdCopy response) {
        if (!TextUtils.isEmpty(response.getTitle())) {
            title = response.getTitle();
        } else {
            title = null;
        }

        if (!TextUtils.isEmpty(response.getSubtitle())) {
            subtitle = response.getSubtitle();
        } else {
            subtitle = null;
        }

        if (!TextUtils.isEmpty(response.getLink())) {
            link = response.getLink();
        } else {
            link = null;
        }

        // The image is copied as returned, with no empty or null check.
        target = response.getTarget();
    }

    public static FeedChildItem fromChild(VastAdCopy child) {
        return new FeedChildItem(child);
    }


    public String getLink() {
        return link;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public ImageData getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }
}
