// Stand-in for the bytedance SDK class ApiKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class ApiKeys {
    public static String c1631716799150dc(java.lang.String a0) { return null; }
    public static String decode(java.lang.String a0) { return null; }
}
