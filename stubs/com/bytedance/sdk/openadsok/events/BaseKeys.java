// Stand-in for the bytedance SDK class BaseKeys: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class BaseKeys {
    public static class Keys {
        /** The SDK's hidden-string accessor; the stand-in decodes nothing. */
        public static String h$b1631716799155dc(String a0) { return null; }
    }
}
