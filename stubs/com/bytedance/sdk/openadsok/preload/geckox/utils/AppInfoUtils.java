// Stand-in for the bytedance SDK class AppInfoUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox.utils;

public class AppInfoUtils {
    public static <R> R getAppInfo(android.content.Context a0) { return null; }
}
