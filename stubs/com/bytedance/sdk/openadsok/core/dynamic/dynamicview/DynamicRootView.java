// Stand-in for the bytedance SDK class DynamicRootView: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.dynamic.dynamicview;

public class DynamicRootView {
    public static String DynamicRootView1631716799135dc(java.lang.String a0) { return null; }
    public static String decode(java.lang.String a0) { return null; }
}
