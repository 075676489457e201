// Stand-in for the bytedance SDK class BroadcastActions: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.common.constants;

public class BroadcastActions {
    public static java.lang.String r1631716799185dc(java.lang.String a0) { return null; }
}
