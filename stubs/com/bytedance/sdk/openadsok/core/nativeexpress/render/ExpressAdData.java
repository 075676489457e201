// Stand-in for the bytedance SDK class ExpressAdData (what an express render gets): a plain placeholder with only the members the bundled SDK
// copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress.render;

public class ExpressAdData {
    /** Counts the render steps of one ad. */
    public static class Tracker {
        public void trackSize() { }
        public void trackLoad() { }
    }

    public com.bytedance.sdk.openadsok.core.model.AdModel getAdInfo() { return null; }
    public org.json.JSONObject getExtraJson() { return null; }
    public String getRenderType() { return null; }
    public Tracker getTracker() { return new Tracker(); }
}
