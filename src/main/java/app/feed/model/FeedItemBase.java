/*
 * Flat model filled from a PlayerAdConfig: the constructor copies protocol, rating, kind and the
 * next image as returned, and normalises seven string fields so that an empty value becomes null.
 * Fields are public and mutable, so code elsewhere can change them after construction; the getters
 * only return them. FeedItemWithChildren extends this class and runs this constructor before its
 * own steps.
 */
package app.feed.model;

import android.text.TextUtils;

import ad.core.PlayerAdConfig;

import models.ImageData;

public class FeedItemBase {

    /**
     * The constructor always overwrites this default with getProtocol, without an empty check, so
     * an empty protocol stays empty rather than becoming null or "web".
     */
    public String protocol = "web";
    public float rating;
    public int kind;
    public String url;
    public String source;
    public String author;

    public String name;
    public String tag;
    public String description;
    public String category;
    public ImageData next;


    public FeedItemBase(PlayerAdConfig response) {
        protocol = response.getProtocol();
        rating = response.getRating();
        kind = response.getKind();
        String urlValue = response.getUrl();
        // TextUtils.isEmpty treats null and "" alike, so a url of "" is stored as null, while " "
        // (one space) is kept as is.
        url = TextUtils.isEmpty(urlValue) ? null : urlValue;
        String authorValue = response.getAuthor();
        author = TextUtils.isEmpty(authorValue) ? null : authorValue;
        String descriptionValue = response.getDescription();
        description = TextUtils.isEmpty(descriptionValue) ? null : descriptionValue;
        String categoryValue = response.getCategory();
        category = TextUtils.isEmpty(categoryValue) ? null : categoryValue;
        String nameValue = response.getName();
        name = TextUtils.isEmpty(nameValue) ? null : nameValue;
        String tagValue = response.getTag();
        tag = TextUtils.isEmpty(tagValue) ? null : tagValue;
        String sourceValue = response.getSource();
        source = TextUtils.isEmpty(sourceValue) ? null : sourceValue;
        next = response.getNext();
    }

    public String getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getTag() {
        return tag;
    }

    public ImageData getNext() {
        return next;
    }


    public String getProtocol() {
        return protocol;
    }

    public float getRating() {
        return rating;
    }

    public String getUrl() {
        return url;
    }

    public int getKind() {
        return kind;
    }
}
