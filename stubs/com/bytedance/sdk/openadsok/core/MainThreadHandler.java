// Stand-in for the bytedance SDK class MainThreadHandler: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class MainThreadHandler {
    public static android.os.Handler getHandler() { return new android.os.Handler(android.os.Looper.getMainLooper()); }
}
