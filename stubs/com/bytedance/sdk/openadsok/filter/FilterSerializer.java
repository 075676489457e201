// Stand-in for the bytedance SDK class FilterSerializer: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.filter;

public class FilterSerializer {
    public static <R> R serialize(java.util.List<java.lang.String> a0, boolean a1) { return null; }
}
