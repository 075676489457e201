// Stand-in for the bytedance SDK class ConnectionInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class ConnectionInfo {
    public static <R> R getDetails(android.content.Context a0) { return null; }
    public static <R> R getSummary() { return null; }
    public static <R> R getType(android.content.Context a0) { return null; }
    public static <R> R read(android.content.Context a0) { return null; }
    public static <R> R save(android.content.Context a0, java.lang.String a1) { return null; }
}
