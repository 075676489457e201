// Stand-in for the bytedance SDK class LogFlusher: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class LogFlusher {
    public static <R> R flush() { return null; }
}
