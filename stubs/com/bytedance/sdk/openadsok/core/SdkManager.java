// Stand-in for the bytedance SDK class SdkManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class SdkManager {
    public android.content.Context a() { return null; }
    public static <R> R getAdEventLogger() { return null; }
    public static <R> R getAdManager() { return null; }
    public static android.content.Context getContext() { return null; }
    public static <R> R getEventLogger() { return null; }
    public static <R> R getEventManager() { return null; }
    public static com.bytedance.sdk.openadsok.core.status.SdkConfig getSdkConfig() { return null; }
    public static <R> R getSettings() { return null; }
    public static <R> R getStatsLogger() { return null; }
    public static <R> R getTracker() { return null; }
    public static <R> R getUploader() { return null; }
    public static <R> R getUrlSender() { return null; }
    public static <R> R startServices() { return null; }
}
