// Stand-in for the bytedance SDK class AppInfo2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class AppInfo2 {
    public static <R> R appendAppInfo(org.json.JSONObject a0, boolean a1) { return null; }
    public static java.lang.String buildUrl(java.lang.Object a0) { return null; }
    public static <R> R findAdById(java.lang.String a0) { return null; }
    public static int getAdType(java.lang.String a0) { return 0; }
    public static <R> R getAdTypeTag(int a0) { return null; }
    public static <R> R getAppId() { return null; }
    public static <R> R getAppInfo(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return null; }
    public static <R> R getBatchUrl() { return null; }
    public static <R> R getOperatorCode() { return null; }
    public static <R> R getOperatorName() { return null; }
    public static <R> R getOperatorType() { return null; }
    public static <R> R getReportUrl() { return null; }
    public static <R> R getSdkVersion() { return null; }
    public static boolean isDeviceIdAllowed() { return false; }
    public static <R> R logDebugData(java.lang.Object a0, java.lang.Object a1, android.content.Context a2) { return null; }
    public static <R> R logDebugData(java.lang.Object a0, java.lang.String a1, android.content.Context a2) { return null; }
    public static int parseServerDelay(java.lang.String a0) { return 0; }
    public static long parseServerTime(java.lang.String a0) { return 0; }
}
