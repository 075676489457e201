// Stand-in for the huawei SDK class BaseGlVideoView (the kit's video view base): a plain placeholder with only the
// members the bundled SDK copies call. It lays its content out in a frame, calls Code(context) once to build it,
// and plays nothing.
package com.huawei.openalliance.ab.views;

public class BaseGlVideoView extends android.widget.FrameLayout implements android.view.TextureView.SurfaceTextureListener {
    public android.view.TextureView Q;
    public android.view.Surface z0;

    public BaseGlVideoView(android.content.Context context) {
        super(context);
        Code(context);
    }

    public void Code(android.content.Context context) { }
    public void c0(int width, int height) { }
    public void v0(android.view.Surface surface) { }
    public void B() { }
    public String getLogTag() { return "BaseGlVideoView"; }

    @Override
    public void onSurfaceTextureAvailable(android.graphics.SurfaceTexture texture, int width, int height) { }
    @Override
    public boolean onSurfaceTextureDestroyed(android.graphics.SurfaceTexture texture) { return true; }
    @Override
    public void onSurfaceTextureSizeChanged(android.graphics.SurfaceTexture texture, int width, int height) { }
    @Override
    public void onSurfaceTextureUpdated(android.graphics.SurfaceTexture texture) { }
}
