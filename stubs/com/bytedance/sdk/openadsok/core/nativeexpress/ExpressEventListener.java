// Stand-in for the bytedance SDK class ExpressEventListener: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class ExpressEventListener {
    public <R> R onRenderError(int a0, com.bytedance.sdk.openadsok.core.model.RenderError a1) { return null; }
}
