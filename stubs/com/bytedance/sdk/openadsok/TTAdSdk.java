// Stand-in for the bytedance SDK class TTAdSdk: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok;

public class TTAdSdk {
    public static <R> R getAdManager() { return null; }
}
