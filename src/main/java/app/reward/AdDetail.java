/*
 * Holds the per-ad detail values for one ad built from an AdContentData that the constructor
 * passes to BaseAd: slot, content, click and tracking ids, URLs, texts, media sizes, app info,
 * metadata, counters and state flags. Values are not pulled from that content data here; callers
 * fill them through the setters after construction. Each getter declared in this class returns
 * only what its matching setter last stored, or the Java default (null, 0 or false) when that
 * setter was never called, so readers depend on the setters having run first.
 */
package app.reward;

import com.huawei.openalliance.ab.beans.metadata.MetaData;
import com.huawei.openalliance.ab.inter.data.AdContentData;
import com.huawei.openalliance.ab.inter.data.AppInfo;

import java.util.List;

public class AdDetail extends BaseAd {
    private String slotId;
    private String contentId;
    private String clickId;
    private String trackingId;
    private String clickUrl;
    private String landingUrl;
    private String deeplink;
    /**
     * Starts false like the other boolean state flags below (skippable, completed, clickable,
     * paused, verified) and changes only through its setter.
     */
    private boolean autoDownload = false;
    private MediaInfo promoteInfo;
    private int width;
    private String title;
    private String appName;
    private String iconUrl;
    private String headline;
    private MetaData metaData;
    private int duration;
    private boolean skippable = false;
    private int slotType;
    private long timestamp;
    private AppInfo appInfo;
    private boolean completed = false;
    private boolean clickable = false;
    private String subtitle;
    private String videoFileId;
    private int videoWidth;
    private int videoHeight;
    private int rewardCount;
    private int playTime;
    private int cacheType;
    private String summary;
    /**
     * Filled by setSize, not by a setter named after the field, and holds the caller's list
     * itself.
     */
    private List<Integer> sizes;
    private boolean paused = false;
    private String creativeId;
    private String imageUrl;
    private String advertiser;
    private boolean verified = false;
    private List<String> tags;
    private List<String> labels;
    private String downloadUrl;
    private String brand;

    /**
     * Only hands the content data to BaseAd; none of this class's fields are derived from it, so
     * they all start at their defaults.
     */
    public AdDetail(AdContentData contentData) {
        super(contentData);
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show through here.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Replaces the content data reference held by BaseAd; it does not refresh any field of this
     * class, which keep the values their setters gave them.
     */
    public void setContentData(AdContentData contentData) {
        this.contentData = contentData;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setSlotType(int slotType) {
        this.slotType = slotType;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    /**
     * Returns the value stored by setCreativeId, or null when it was never called; it does not
     * consult the content data.
     */
    @Override
    public String getCreativeId() {
        return this.creativeId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * Stores the given flag in autoDownload; until this is called the flag stays false.
     */
    public void setAutoDownload(boolean alignned) {
        this.autoDownload = alignned;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    /**
     * Stores the list under sizes by reference, so a null argument clears it and later edits to
     * the caller's list are visible.
     */
    public void setSize(List<Integer> size) {
        this.sizes = size;
    }

    public void setVideoFileId(String videoFileId) {
        this.videoFileId = videoFileId;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    /**
     * Same reference behaviour as setLabels: the list is kept as given, not copied.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getClickId() {
        return this.clickId;
    }

    @Override
    public String getClickUrl() {
        return this.clickUrl;
    }

    public String getTrackingId() {
        return this.trackingId;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public boolean isVerified() {
        return this.verified;
    }

    /**
     * Returns the AppInfo passed to setAppInfo, not one taken from the content data; null until
     * set.
     */
    @Override
    public AppInfo getAppInfo() {
        return this.appInfo;
    }

    @Override
    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSlotId() {
        return this.slotId;
    }

    @Override
    public String getContentId() {
        return this.contentId;
    }

    public boolean isClickable() {
        return this.clickable;
    }

    /**
     * Null until setPromoteInfo is called; the constructor does not build one.
     */
    public MediaInfo getPromoteInfo() {
        return this.promoteInfo;
    }

    /**
     * Zero until setTimestamp is called, since the field is a primitive long with no initializer.
     */
    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public String getAppName() {
        return this.appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    @Override
    public int getSlotType() {
        return this.slotType;
    }

    /**
     * Returns the MetaData stored by setMetaData, or null; it is not derived from the content
     * data, even after setContentData.
     */
    @Override
    public MetaData getMetaData() {
        return this.metaData;
    }

    public void setPromoteInfo(MediaInfo promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    @Override
    public String getSummary() {
        return this.summary;
    }

    /**
     * Zero until setRewardCount is called; no range check is applied, so any int passed in is
     * returned unchanged.
     */
    @Override
    public int getRewardCount() {
        return this.rewardCount;
    }
}
