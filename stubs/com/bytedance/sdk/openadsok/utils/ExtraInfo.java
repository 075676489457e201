// Stand-in for the bytedance SDK class ExtraInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class ExtraInfo {
    public static <R> R getBootInfo() { return null; }
    public static <R> R getUpdateInfo() { return null; }
}
