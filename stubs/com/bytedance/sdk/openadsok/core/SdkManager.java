// Stand-in for the bytedance SDK class SdkManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class SdkManager {
    /** A background service of the SDK (loggers, tracker, uploader). */
    public interface Service { void stop(); }

    public static android.content.Context a() { return getContext(); }
    public static Service getAdEventLogger() { return null; }
    /** Makes the views of native ads. */
    public interface AdManager { android.view.View createView(Object ad); }
    public static AdManager getAdManager() { return ad -> null; }
    public static android.content.Context getContext() { return null; }
    public static Service getEventLogger() { return null; }
    /** The SDK's event queue. */
    public interface EventManager { void addEvent(Object item); }
    public static EventManager getEventManager() { return item -> { }; }
    public static com.bytedance.sdk.openadsok.core.status.SdkConfig getSdkConfig() { return null; }
    /** The SDK's remote settings. */
    public interface Settings { boolean isDurationReportEnabled(); }
    public static Settings getSettings() { return () -> false; }
    public static Service getStatsLogger() { return null; }
    public static Service getTracker() { return null; }
    public static Service getUploader() { return null; }
    /** The SDK's tracking-url sender. */
    public interface UrlSender { void send(Object urls); }
    public static UrlSender getUrlSender() { return urls -> { }; }
    public static void startServices() { }
}
