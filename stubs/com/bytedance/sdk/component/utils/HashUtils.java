// Stand-in for the bytedance SDK class HashUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class HashUtils {
    public static <R> R hash(java.lang.String a0) { return null; }
}
