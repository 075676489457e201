/*
 * A single callback that receives a boolean saying whether playback is running.
 */
package com.bytedance.sdk.openadsok.core.video.nativevideo;

public interface StateChangeListener {

    void onStateChanged(boolean playing);
}
