// Stand-in for the bytedance SDK class AdSlot: a plain placeholder with only the members the bundled SDK copies and the app's Pangle adapter call.
package com.bytedance.sdk.openadsok;

public class AdSlot {
    private String codeId;

    public static class Builder {
        private final AdSlot slot = new AdSlot();
        public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public AdSlot build() { return slot; }
    }

    public int getAdCount() { return 0; }
    public String getAdId() { return null; }
    public String getBidAdm() { return null; }
    public String getCodeId() { return codeId; }
    public <R> R getCreativeId() { return null; }
    public <R> R getExpressViewAcceptedHeight() { return null; }
    public <R> R getExpressViewAcceptedWidth() { return null; }
    public <R> R getExt() { return null; }
    public <R> R getImgAcceptedHeight() { return null; }
    public <R> R getImgAcceptedWidth() { return null; }
    public <R> R getIsRotateBanner() { return null; }
    public int getNativeAdType() { return 0; }
    public int getOrientation() { return 0; }
    public static <R> R getPosition(int a0) { return null; }
    public <R> R getRotateOrder() { return null; }
    public <R> R getRotateTime() { return null; }
    public java.lang.String getUserData() { return null; }
    public <R> R isSupportDeepLink() { return null; }
}
