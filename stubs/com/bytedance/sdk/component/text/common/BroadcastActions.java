// Stand-in for the bytedance SDK class BroadcastActions: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.text.common;

public class BroadcastActions {
    public static String decode(java.lang.String a0) { return null; }
}
