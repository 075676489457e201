// Stand-in for the bytedance SDK class PrefKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.common.constants;

public class PrefKeys {
    public static <R> R s1631716799187dc(java.lang.String a0) { return null; }
}
