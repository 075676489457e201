// Stand-in for the bytedance SDK class DeviceInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.info;

public class DeviceInfo {
    public static <R> R getDeviceId(boolean a0) { return null; }
    public static <R> R getScreenHeight() { return null; }
    public static <R> R getScreenWidth() { return null; }
}
