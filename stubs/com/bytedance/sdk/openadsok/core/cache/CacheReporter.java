// Stand-in for the bytedance SDK class CacheReporter: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.cache;

public class CacheReporter {
    public static <R> R report(android.content.Context a0, java.lang.String a1, long a2) { return null; }
}
