// Stand-in for the bytedance SDK class AdResponse2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class AdResponse2 {
    public AdResponse2() {}
    public AdResponse2(boolean a0, int a1, java.lang.String a2, boolean a3) {}
}
