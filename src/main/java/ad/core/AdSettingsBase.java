/*
 * Holds one ad's display and behaviour settings as public mutable fields on top of AdBase, each
 * paired with a plain getter or setter. Callers fill it through setters or by writing the fields
 * directly, since every field is public, and renderers read it back through the getters. The only
 * derived value is getButtonText, which picks a fallback label from argAdType when no button text
 * was set. The network and timeProvider references are fetched once per instance at construction
 * and cannot be reassigned.
 */
package ad.core;

import com.my.targot.PermissionHelper;

import models.ImageData;

public abstract class AdSettingsBase extends AdBase {
    /**
     * Taken from AdConfig3.getInstance() when the object is built. It is final, so callers such as
     * PlayableSlot.createFrom merge data into it rather than replace it.
     */
    public final AdConfig3 network = AdConfig3.getInstance();
    public final TimeProvider timeProvider = TimeProvider.getInstance();
    /**
     * Stays 0 until setTimeout is called; no unit is fixed here.
     */
    public int timeout;
    public String domain;
    /**
     * Some text fields start as empty strings and others as null. adText, description, disclaimer,
     * label, clickUrl, targetUrl, imageUrl, name, subtitle and header read as "" when unset.
     * domain, buttonText, title, advertiser, category and videoUrl read as null.
     */
    public String adText = "";
    /**
     * Null here means unset. getButtonText then substitutes a default, whereas setting "" would be
     * returned as an empty label.
     */
    public String buttonText;
    public String title;
    public String advertiser;
    public String category;
    public String description = "";
    public String disclaimer = "";
    public ImageData image;
    public boolean muted = false;
    public boolean fullscreen = false;
    public String label = "";
    public String clickUrl = "";
    /**
     * Stays 0 until setAspectRatio is called, so readers must handle a zero ratio.
     */
    public float aspectRatio;
    /**
     * Defaults to "web" and is changed through setAdType. getButtonText compares it with "store",
     * and PlayerAdConfig.getProtocol returns it.
     */
    public String argAdType = "web";
    public String targetUrl = "";
    public String imageUrl = "";
    public int width;
    public ImageData icon;
    public float rating;
    /**
     * Starts true, so an ad counts as enabled until setEnabled(false) is called.
     */
    public boolean enabled = true;
    public PermissionHelper tracker;
    public String videoUrl;
    public PromoBanner endCard;
    public int position;
    public String name = "";
    public String subtitle = "";
    public boolean autoPlay = false;
    public String header = "";
    /**
     * Defaults to AdFlags.FULL rather than null, so getFormat returns a value even when setFormat
     * was never called.
     */
    public AdFlags format = AdFlags.FULL;

    public TimeProvider getTimeProvider() {
        return timeProvider;
    }

    public int getPosition() {
        return position;
    }

    public int getTimeout() {
        return timeout;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setTracker(PermissionHelper tracker) {
        this.tracker = tracker;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setFormat(AdFlags format) {
        this.format = format;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setAdText(String adText) {
        this.adText = adText;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setIcon(ImageData icon) {
        this.icon = icon;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PermissionHelper getTracker() {
        return tracker;
    }

    /**
     * Writes argAdType, the same field that getAdType, getButtonText and
     * PlayerAdConfig.getProtocol read.
     */
    public void setAdType(String adType) {
        this.argAdType = adType;
    }

    public String getName() {
        return name;
    }

    public void setEndCard(PromoBanner endCard) {
        this.endCard = endCard;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public String getTitle() {
        return title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getHeader() {
        return header;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public AdFlags getFormat() {
        return format;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Example: with buttonText null and argAdType "store" the result is "Install". With argAdType
     * "web", or null, it is "Visit", because "store".equals(null) is false. Any non-null
     * buttonText, even "", is returned unchanged.
     */
    public String getButtonText() {
        if (buttonText == null) {
            if ("store".equals(argAdType)) {
                return "Install";
            }
            return "Visit";
        }
        return buttonText;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDomain() {
        return domain;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAdText() {
        return adText;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public String getLabel() {
        return label;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getWidth() {
        return width;
    }

    public ImageData getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public ImageData getImage() {
        return image;
    }

    public String getAdType() {
        return argAdType;
    }

    public PromoBanner getEndCard() {
        return endCard;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public float getRating() {
        return rating;
    }

    public AdConfig3 getNetwork() {
        return network;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getAdvertiser() {
        return advertiser;
    }
}
