/*
 * Forwards SurfaceHolder callbacks to a delegate it holds only weakly, so the holder's
 * registration does not keep the delegate reachable. Once the delegate is collected, each callback
 * does nothing.
 */
package com.bytedance.sdk.openadsok.core.video.renderview;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public class WeakSurfaceCallback implements SurfaceHolder.Callback {
    private final WeakReference<SurfaceHolder.Callback> callbackRef;

    public WeakSurfaceCallback(SurfaceHolder.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns null once the delegate has been collected.
     */
    public SurfaceHolder.Callback getCallback() {
        return callbackRef.get();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A single get() into a local keeps the null check and the call on the same object.
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceChanged(holder, format, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceCreated(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) {
            callback.surfaceDestroyed(holder);
        }
    }

}
