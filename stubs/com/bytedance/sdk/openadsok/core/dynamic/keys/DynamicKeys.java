// Stand-in for the bytedance SDK class DynamicKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.dynamic.keys;

public class DynamicKeys {
    public static String decode(java.lang.String a0) { return null; }
}
