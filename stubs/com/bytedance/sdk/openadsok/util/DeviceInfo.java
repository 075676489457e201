// Stand-in for the bytedance SDK class DeviceInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.util;

public class DeviceInfo {
    public static <R> R getInfo(android.content.Context a0) { return null; }
}
