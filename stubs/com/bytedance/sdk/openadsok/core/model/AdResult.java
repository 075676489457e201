// Stand-in for the bytedance SDK class AdResult: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class AdResult {
    public java.util.List<com.bytedance.sdk.openadsok.core.model.AdModel> getAds() { return null; }
    public <R> R setRawResponse(java.lang.String a0) { return null; }
    public <R> R setTimestamp(long a0) { return null; }
    public static java.util.Map toAdMap(com.bytedance.sdk.openadsok.core.model.AdResult a0) { return null; }
}
