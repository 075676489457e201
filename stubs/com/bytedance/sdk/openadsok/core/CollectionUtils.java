// Stand-in for the bytedance SDK class CollectionUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class CollectionUtils {
    public static String encode(java.lang.String a0) { return null; }
    public static <R> R format(java.lang.Object a0) { return null; }
}
