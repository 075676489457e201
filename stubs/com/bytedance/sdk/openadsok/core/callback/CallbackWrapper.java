// Stand-in for the bytedance SDK class CallbackWrapper: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.callback;

public class CallbackWrapper extends com.bytedance.sdk.openadsok.core.AdLoadCallback {
    public CallbackWrapper(com.bytedance.sdk.openadsok.core.AdLoadCallback a0) {}
}
