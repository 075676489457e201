// Stand-in for the bytedance SDK class RequestMonitor: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class RequestMonitor {
    public static com.bytedance.sdk.openadsok.core.RequestMonitor getInstance() { return null; }
    public static <R> R onRequestSent() { return null; }
}
