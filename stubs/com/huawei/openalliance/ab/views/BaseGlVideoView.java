// Stand-in for the huawei SDK class BaseGlVideoView: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.views;

public class BaseGlVideoView {
    public String Q;
    public Object fj_2;
    public Object z0;
    public BaseGlVideoView() {}
    public BaseGlVideoView(android.content.Context a0) {}
    public void Code(android.content.Context a0) { }
    public <R> R c0(int a0, int a1) { return null; }
    public java.lang.String getLogTag() { return null; }
    public int hashCode() { return 0; }
    public void onAttachedToWindow() { }
    public void onDetachedFromWindow() { }
    public void onSurfaceTextureAvailable(android.graphics.SurfaceTexture a0, int a1, int a2) { }
    public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture a0) { return false; }
    public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture a0, int a1, int a2) { }
    public <R> R v0(java.lang.Object a0) { return null; }
}
