/*
 * Holds one media file of a VAST ad: its size, bitrate, duration, type, API framework, URL, click
 * targets and ad parameters. These are filled in one by one through setters after create().
 */
package ad.core;

public class VastMediaFile extends AdSettingsBase {
    /**
     * The integer fields stay 0 until their setter runs, so a height or duration of 0 can mean the
     * value was never given.
     */
    public int width2;
    public int height;
    public int bitrate;
    public int duration;
    public String mediaType;
    public String apiFramework;
    public String mediaUrl;
    public String clickUrl2;
    public String clickTracking;
    public String adParameters;

    public VastMediaFile() {
        // Every instance starts with the inherited clickUrl set to "companion". The separate
        // clickUrl2 field only changes through setClickUrl2.
        this.clickUrl = "companion";
    }

    static public VastMediaFile create() {
        return new VastMediaFile();
    }

    /**
     * Only the media URL, media type, height and duration have getters. The other fields are
     * public and read directly.
     */
    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public void setClickTracking(final String clickTracking) {
        this.clickTracking = clickTracking;
    }

    public void setClickUrl2(final String clickUrl2) {
        this.clickUrl2 = clickUrl2;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public void setWidth2(final int width2) {
        this.width2 = width2;
    }

    public void setDuration(final int duration) {
        this.duration = duration;
    }

    public void setBitrate(final int bitrate) {
        this.bitrate = bitrate;
    }

    public void setMediaUrl(final String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setApiFramework(final String apiFramework) {
        this.apiFramework = apiFramework;
    }

    public void setAdParameters(final String adParameters) {
        this.adParameters = adParameters;
    }

    public void setMediaType(final String mediaType) {
        this.mediaType = mediaType;
    }

    public int getHeight() {
        return this.height;
    }

    public int getDuration() {
        return this.duration;
    }
}
