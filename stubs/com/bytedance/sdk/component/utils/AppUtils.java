// Stand-in for the bytedance SDK class AppUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class AppUtils {
    public static <R> R getAppVersion(android.content.Context a0) { return null; }
    public static <R> R getNetworkType(android.content.Context a0) { return null; }
    public static boolean isNetworkAvailable(android.content.Context a0) { return false; }
}
