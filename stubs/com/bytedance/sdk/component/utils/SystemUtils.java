// Stand-in for the bytedance SDK class SystemUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class SystemUtils {
    public static int getId(android.content.Context a0, java.lang.String a1) { return a0.getResources().getIdentifier(a1, "id", a0.getPackageName()); }
    public static String getSystemValue(android.content.Context a0, String a1) { return null; }
}
