// Stand-in for the bytedance SDK class AppInfoUtils: a plain placeholder with only the members the bundled SDK copies call (the app's package name).
package com.bytedance.sdk.openadsok.preload.geckox.utils;

public class AppInfoUtils {
    public static String getAppInfo(android.content.Context context) { return context.getPackageName(); }
}
