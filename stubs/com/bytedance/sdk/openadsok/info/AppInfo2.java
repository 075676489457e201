// Stand-in for the bytedance SDK class AppInfo2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.info;

public class AppInfo2 {
    public static <R> R appendCommonParams(org.json.JSONObject a0, boolean a1) { return null; }
    public static <R> R buildUrl(java.lang.Object a0) { return null; }
    public static <R> R getAppVersion() { return null; }
    public static <R> R getOsInfo() { return null; }
    public static String getPackageName() { return null; }
    public static <R> R getRomInfo() { return null; }
    public static <R> R getUserAgent() { return null; }
    public static boolean isPackageValid(android.content.Context a0, java.lang.Object a1) { return false; }
}
