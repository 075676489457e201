// Stand-in for the bytedance SDK class AppInfo2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.util;

public class AppInfo2 {
    public static java.lang.String getTag(com.bytedance.sdk.openadsok.core.model.AdModel a0) { return null; }
    public static double parseTime(java.lang.String a0) { return 0; }
}
