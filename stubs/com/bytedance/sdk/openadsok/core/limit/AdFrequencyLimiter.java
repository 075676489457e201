// Stand-in for the bytedance SDK class AdFrequencyLimiter: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.limit;

public class AdFrequencyLimiter {
    public static java.lang.String getLimitKey() { return null; }
    public static <R> R isGlobalLimited() { return null; }
    public static <R> R isSlotLimited(java.lang.String a0) { return null; }
}
