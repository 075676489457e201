// Stand-in for the bytedance SDK class AdConfigManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class AdConfigManager {
    public static <R> R getAppExtra() { return null; }
    public static <R> R getAppId() { return null; }
    public static <R> R getAppName() { return null; }
    public static String getDeviceId() { return null; }
    public static <R> R getDeviceIdMode() { return null; }
    public static int getDeviceIdSwitch() { return 0; }
    public static <R> R getExtraData() { return null; }
    public static <R> R getExtraFlag() { return null; }
    public static <R> R getExtraInfo() { return null; }
    public static com.bytedance.sdk.openadsok.core.AdConfigManager getInstance() { return null; }
    public static int getSdkVersionCode() { return 0; }
    public static <R> R getSdkVersionName() { return null; }
    public static String getUserData() { return null; }
    public static boolean isReportUploadEnabled() { return false; }
}
