/*
 * Receives surface events from a render view for both SurfaceTexture-backed and
 * SurfaceHolder-backed rendering, so one listener works with either; only onTextureDestroyed
 * returns a value to its caller.
 */
package com.bytedance.sdk.openadsok.core.video.renderview;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface RenderSurfaceListener {

    void onTextureAvailable(SurfaceTexture surface, int width, int height);

    void onSurfaceCreated(SurfaceHolder holder);

    void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height);

    boolean onTextureDestroyed(SurfaceTexture surface);

    void onSurfaceDestroyed(SurfaceHolder holder);

    void onTextureUpdated(SurfaceTexture surface);

    void onTextureSizeChanged(SurfaceTexture surface, int width, int height);

}
