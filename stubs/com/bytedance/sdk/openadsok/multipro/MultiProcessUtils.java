// Stand-in for the bytedance SDK class MultiProcessUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.multipro;

public class MultiProcessUtils {
    public static <R> R isMultiProcess() { return null; }
}
