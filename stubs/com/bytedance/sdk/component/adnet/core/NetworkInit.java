// Stand-in for the bytedance SDK class NetworkInit: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.adnet.core;

public class NetworkInit {
    public static <R> R init() { return null; }
}
