// Stand-in for the bytedance SDK class AdRequestItem: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class AdRequestItem {
    public org.json.JSONObject data;
    public static com.bytedance.sdk.openadsok.events.AdRequestItem create(android.content.Context a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, org.json.JSONObject a4) { return null; }
    public static com.bytedance.sdk.openadsok.events.AdRequestItem create(android.content.Context a0, java.lang.String a1, java.lang.String a2, java.lang.Object a3, org.json.JSONObject a4) { return null; }
    public static com.bytedance.sdk.openadsok.events.AdRequestItem createWithTimes(java.lang.String a0, java.lang.String a1, java.lang.String a2, long a3, long a4, org.json.JSONObject a5) { return null; }
}
