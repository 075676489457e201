// Stand-in for the bytedance SDK class AdModel: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class AdModel {
    public String getAdId() { return null; }
    public <R> R getAdUrl() { return null; }
    public <R> R getAppDetail() { return null; }
    public <R> R getButtonText() { return null; }
    public <R> R getCreativeInfo() { return null; }
    public <R> R getDescription() { return null; }
    public int getDisplayMode() { return 0; }
    public int getDisplaySubMode() { return 0; }
    public <R> R getExtraInfo() { return null; }
    public java.util.List getExtraTrackingUrls() { return null; }
    public <R> R getIcon() { return null; }
    public <R> R getImageMode() { return null; }
    public <R> R getImages() { return null; }
    public int getInteractionType() { return 0; }
    public int getOrientation() { return 0; }
    public java.lang.String getPrice() { return null; }
    public <R> R getReportValue() { return null; }
    public <R> R getSource() { return null; }
    public <R> R getTemplateId() { return null; }
    public <R> R getTitle() { return null; }
    public <R> R getTrackId() { return null; }
    public java.util.List getTrackingUrls() { return null; }
    public Video getVideo() { return null; }
    public static boolean hasVideo(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return false; }
    public <R> R isFlagSet() { return null; }
    public static class CreativeInfo {
    }
    /** The ad's video: its resolution ("WxH") and its data for the web renderer. */
    public static class Video {
        public String getResolution() { return null; }
        public org.json.JSONObject getVideoData() { return null; }
    }
}
