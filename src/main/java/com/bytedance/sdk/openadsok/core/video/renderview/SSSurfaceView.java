package com.bytedance.sdk.openadsok.core.video.renderview;

import android.content.Context;
import android.view.SurfaceView;

public class SSSurfaceView extends SurfaceView {
    public SSSurfaceView(Context context) {
        super(context);
    }

    // Only VISIBLE is passed on; other window visibility changes are ignored.
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        // Skipping super for hidden states keeps SurfaceView from tearing down its surface when
        // the window hides.
        if (visibility == VISIBLE) {
            super.onWindowVisibilityChanged(visibility);
        }
    }
}
