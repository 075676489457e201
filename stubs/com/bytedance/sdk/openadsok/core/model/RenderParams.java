// Stand-in for the bytedance SDK class RenderParams: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class RenderParams {
    public <R> R getErrorCode() { return null; }
    public float getHeight() { return 0; }
    public float getWidth() { return 0; }
    public boolean isSuccess() { return false; }
}
