/*
 * Lets player code treat a rendering view through one type: its SurfaceHolder, the underlying
 * View, visibility, video size and a RenderSurfaceListener.
 */
package com.bytedance.sdk.openadsok.core.video.renderview;

import android.view.SurfaceHolder;
import android.view.View;

public interface RenderView {

    interface VisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    SurfaceHolder getHolder();

    View getView();

    void setVisibility(int visibility);

    void setVideoSize(int videoWidth, int videoHeight);

    void setSurfaceListener(RenderSurfaceListener surfaceListener);
}
