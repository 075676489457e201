// Stand-in for the bytedance SDK class EventKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.dynamic.keys;

public class EventKeys {
    public static String decode(java.lang.String a0) { return null; }
    public static <R> R e1631716799137dc(java.lang.String a0) { return null; }
}
