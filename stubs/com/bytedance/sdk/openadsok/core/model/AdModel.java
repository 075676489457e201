// Stand-in for the bytedance SDK class AdModel: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class AdModel {
    public String getAdId() { return null; }
    public String getAdUrl() { return null; }
    public AppDetail getAppDetail() { return null; }
    public <R> R getButtonText() { return null; }
    public CreativeInfo getCreativeInfo() { return null; }
    public <R> R getDescription() { return null; }
    public int getDisplayMode() { return 0; }
    public int getDisplaySubMode() { return 0; }
    public <R> R getExtraInfo() { return null; }
    public java.util.List getExtraTrackingUrls() { return null; }
    public Icon getIcon() { return null; }
    public <R> R getImageMode() { return null; }
    public java.util.List<ImageInfo2> getImages() { return null; }
    public int getInteractionType() { return 0; }
    public int getOrientation() { return 0; }
    public java.lang.String getPrice() { return null; }
    public <R> R getReportValue() { return null; }
    public <R> R getSource() { return null; }
    public String getTemplateId() { return null; }
    public <R> R getTitle() { return null; }
    public <R> R getTrackId() { return null; }
    public java.util.List getTrackingUrls() { return null; }
    public Video getVideo() { return null; }
    public static boolean hasVideo(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return false; }
    public <R> R isFlagSet() { return null; }
    public static class CreativeInfo {
        public String getTemplatePlugin() { return null; }
        public String getDiffTemplatePlugin() { return null; }
        public Object getDynamicCreative() { return null; }
    }
    /** The advertised app's store details. */
    public static class AppDetail {
        public int getCommentNum() { return 0; }
        public double getScore() { return 0; }
        public long getAppSize() { return 0; }
        public Object getApp() { return null; }
    }
    /** The ad's icon image. */
    public static class Icon {
        public String getUrl() { return null; }
    }
    /** The ad's video: its resolution ("WxH") and its data for the web renderer. */
    public static class Video {
        public String getResolution() { return null; }
        public org.json.JSONObject getVideoData() { return null; }
    }
}
