// Stand-in for the bytedance SDK class DisplayUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class DisplayUtils {
    public static int dipToPx(android.content.Context a0, float a1) { return 0; }
    public static int dpToPx(android.content.Context a0, float a1) { return 0; }
    public static int getDensityDpi(android.content.Context a0) { return a0.getResources().getDisplayMetrics().densityDpi; }
    public static float getNavigationBarHeight(android.content.Context a0) { return 0; }
    public static int getScreenHeight(android.content.Context a0) { return a0.getResources().getDisplayMetrics().heightPixels; }
    public static int getScreenWidth(android.content.Context a0) { return a0.getResources().getDisplayMetrics().widthPixels; }
    public static boolean hasNavigationBar(android.app.Activity a0) { return false; }
}
