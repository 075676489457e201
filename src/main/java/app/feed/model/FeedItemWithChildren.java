/*
 * Feed model that adds a label, footer, extra image, premium flag and a list of child items to
 * FeedItemBase. The constructor fills the base fields first, then sets premium from whether the
 * config has a video loader, and only then calls addChildren, which reads premium. So a premium
 * item ends with an empty children list, and a regular one gets one FeedChildItem per entry of
 * getItems, in the same order.
 */
package app.feed.model;

import android.text.TextUtils;

import ad.core.PlayerAdConfig;
import ad.core.VastAdCopy;

import models.ImageData;

import java.util.ArrayList;
import java.util.List;

public class FeedItemWithChildren extends FeedItemBase {

    public String label;
    /**
     * Created at declaration so the list already exists when the constructor calls addChildren.
     */
    public ArrayList<FeedChildItem> children = new ArrayList<>();
    public boolean premium;
    public String footer;
    public ImageData extra;

    public FeedItemWithChildren(PlayerAdConfig response) {
        super(response);
        // premium must be set before addChildren runs, because addChildren skips all items when it
        // is true.
        premium = response.getVideoLoader() != null;

        String labelValue = response.getLabel();
        label = TextUtils.isEmpty(labelValue) ? null : labelValue;
        String footerValue = response.getFooter();
        footer = TextUtils.isEmpty(footerValue) ? null : footerValue;
        extra = response.getExtra();
        addChildren(response);
    }

    public static FeedItemWithChildren fromResponse(PlayerAdConfig response) {
        return new FeedItemWithChildren(response);
    }


    public ArrayList<FeedChildItem> getChildren() {
        return children;
    }


    public String getLabel() {
        return label;
    }

    public ImageData getExtra() {
        return extra;
    }

    public String getFooter() {
        return footer;
    }

    public boolean isPremium() {
        return premium;
    }

    /**
     * Each call appends to the list rather than replacing it, so a second call on a regular item
     * doubles the children.
     */
    public final void addChildren(PlayerAdConfig response) {
        if (!premium) {
            List<VastAdCopy> items = response.getItems();
            // getItems must return non-null for a regular item, since isEmpty is called on it
            // directly; three items give three children.
            if (!items.isEmpty()) {
                for (VastAdCopy child : items) {
                    children.add(FeedChildItem.fromChild(child));
                }
            }
        }
    }
}
