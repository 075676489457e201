// Stand-in for the bytedance SDK class SdkConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.status;

public class SdkConfig extends ReportCallback {
    public static final String DEVICE_ID_KEY = "DEVICE_ID_KEY";
    public static String getConfigParam() { return null; }
    public static int getDeviceIdSetting() { return 0; }
    public static java.lang.String getLatitude() { return null; }
    public static java.lang.String getLongitude() { return null; }
    public <R> R getRequestFlag() { return null; }
    public static <R> R getSettingsVersion() { return null; }
    public static <R> R getSlotType(java.lang.Object a0) { return null; }
    public <R> R isAllowed(java.lang.Object a0) { return null; }
    public static boolean isDebugEnabled() { return false; }
    public static boolean isEnabled() { return false; }
    public boolean isFieldEnabled(String a0) { return false; }
    public static boolean isForegroundOnly() { return false; }
    public static boolean isRawErrorEnabled() { return false; }
}
