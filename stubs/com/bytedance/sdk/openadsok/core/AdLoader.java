// Stand-in for the bytedance SDK class AdLoader: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public interface AdLoader<T0> {
    org.json.JSONObject decodeResponse(org.json.JSONObject a0);
    com.bytedance.sdk.openadsok.core.model.AdMeta fetchConfig();
    void loadAd(com.bytedance.sdk.openadsok.AdSlot a0, com.bytedance.sdk.openadsok.core.model.SlotConfig a1, int a2, com.bytedance.sdk.openadsok.core.AdLoadCallback a3);
    com.bytedance.sdk.openadsok.events.AdResponse2 loadAds(java.util.List<T0> a0);
    void reportEvent(com.bytedance.sdk.openadsok.core.model.AdModel a0, java.util.List<com.bytedance.sdk.openadsok.FilterWord> a1);
    void sendBidRequest(org.json.JSONObject a0, com.bytedance.sdk.openadsok.core.BidLoadCallback a1);
    com.bytedance.sdk.openadsok.events.AdResponse2 requestSync(org.json.JSONObject a0);
}
