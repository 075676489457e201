// Stand-in for the bytedance SDK class AdResultParser: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class AdResultParser {
    /** Tracks the ads of a parsed result; the stand-in tracks nothing. */
    public static class AdTracker {
        public static void track(com.bytedance.sdk.openadsok.core.model.AdResult result) { }
    }
    public static com.bytedance.sdk.openadsok.core.model.AdResult parse(org.json.JSONObject a0, com.bytedance.sdk.openadsok.AdSlot a1, com.bytedance.sdk.openadsok.core.model.SlotConfig a2) { return null; }
}
