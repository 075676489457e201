// Stand-in for the bytedance SDK class DeviceInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class DeviceInfo {
    public static org.json.JSONObject buildDeviceJson(android.content.Context a0) { return null; }
    public static <R> R getDeviceId(boolean a0) { return null; }
    public static <R> R getDeviceLevel() { return null; }
    public static <R> R getDeviceType() { return null; }
    public static float getScreenScale() { return 0; }
    public static <R> R isEmulator() { return null; }
    public static <R> R isMobileConnected(android.content.Context a0) { return null; }
    public static <R> R isWifiConnected(android.content.Context a0) { return null; }
}
