/*
 * Extends the ad settings with what a video player ad uses: a player config, a video loader,
 * images, VastAdCopy items and a play button label. It also carries feed fields such as kind, url
 * and author, which have getters but no setters.
 */
package ad.core;

import java.util.ArrayList;
import java.util.List;

import models.AdResult;

public class PlayerAdConfig extends AdSettingsBase {
    /**
     * Filled only through addItem. getItems returns the items in insertion order, and nulls and
     * duplicates are accepted.
     */
    public final List<VastAdCopy> items = new ArrayList<>();
    public PlayerConfig playerConfig;
    public models.ImageData slot;
    /**
     * getPlayButtonText returns this until setPlayButtonText replaces it.
     */
    public String playButtonText = "Try to play";
    public VideoSection<AdResult> videoLoader;
    public models.ImageData primaryImage;
    public models.ImageData secondaryImage;
    /**
     * Separate from the inherited tracker field, although both hold a PermissionHelper; setTracker
     * does not change this one.
     */
    public com.my.targot.PermissionHelper permissions;

    public static PlayerAdConfig create() {
        return new PlayerAdConfig();
    }

    public void addItem(VastAdCopy item) {
        items.add(item);
    }

    public PlayerConfig getPlayerConfig() {
        return playerConfig;
    }

    public models.ImageData getSlot() {
        return slot;
    }

    public String getPlayButtonText() {
        return playButtonText;
    }

    /**
     * Builds a fresh shallow copy on each call, so list edits don't reach items, but the
     * VastAdCopy objects are shared.
     */
    public List<VastAdCopy> getItems() {
        return new ArrayList<>(items);
    }

    public VideoSection<AdResult> getVideoLoader() {
        return videoLoader;
    }

    public models.ImageData getPrimaryImage() {
        return primaryImage;
    }

    public models.ImageData getSecondaryImage() {
        return secondaryImage;
    }

    public com.my.targot.PermissionHelper getPermissions() {
        return permissions;
    }

    public void setPlayerConfig(PlayerConfig playerConfig) {
        this.playerConfig = playerConfig;
    }

    public void setSlot(models.ImageData slot) {
        this.slot = slot;
    }

    public void setPlayButtonText(String playButtonText) {
        this.playButtonText = playButtonText;
    }

    public void setVideoLoader(VideoSection<AdResult> videoLoader) {
        this.videoLoader = videoLoader;
    }

    // Read by the feed models (app/feed/model) that are built from this config.
    public int kind;
    public String url;
    public String author;
    public String tag;
    public String source;
    public String footer;
    public models.ImageData next;
    public models.ImageData extra;

    /** The navigation type ("web" unless set), which argAdType holds. */
    public String getProtocol() {
        return argAdType;
    }

    public int getKind() {
        return kind;
    }

    public String getUrl() {
        return url;
    }

    public String getAuthor() {
        return author;
    }

    public String getTag() {
        return tag;
    }

    public String getSource() {
        return source;
    }

    public String getFooter() {
        return footer;
    }

    public models.ImageData getNext() {
        return next;
    }

    public models.ImageData getExtra() {
        return extra;
    }
}
