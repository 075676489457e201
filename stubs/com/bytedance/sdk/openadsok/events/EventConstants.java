// Stand-in for the bytedance SDK class EventConstants: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class EventConstants {
    public static class BaseKeys {
        public static String decode(java.lang.String a0) { return null; }
    }
}
