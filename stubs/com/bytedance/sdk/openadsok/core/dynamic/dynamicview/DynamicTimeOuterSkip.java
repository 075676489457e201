// Stand-in for the bytedance SDK class DynamicTimeOuterSkip: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.dynamic.dynamicview;

public class DynamicTimeOuterSkip {
    public static <R> R DynamicTimeOuterSkip1631716799115dc(java.lang.String a0) { return null; }
    public static String decode(java.lang.String a0) { return null; }
}
