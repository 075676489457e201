// Stand-in for the bytedance SDK class DialogKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.dynamic.keys;

public class DialogKeys {
    public static <R> R d1631716799146dc(java.lang.String a0) { return null; }
    public static String decode(java.lang.String a0) { return null; }
}
