/*
 * Callbacks a player view raises on status changes, surface events, layout changes and button
 * clicks. Every method except onRelease passes the VideoControlOptions source as its first
 * argument. The surface callbacks cover both the SurfaceTexture path and the SurfaceHolder path.
 */
package com.bytedance.sdk.openadsok.core.video.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * 播放状态监听
 */
public interface VideoStateListener {

    void onStatusChanged(VideoControlOptions control, int state);

    void onPlayStateChanged(VideoControlOptions control, int state, boolean failed);

    void onTextureAvailable(VideoControlOptions control, SurfaceTexture surfaceTexture);

    void onSurfaceCreated(VideoControlOptions control, SurfaceHolder holder);

    void onSurfaceChanged(VideoControlOptions control, SurfaceHolder holder, int format, int width, int height);

    void onViewAttached(VideoControlOptions control, View container);

    /**
     * Fullscreen changes and small-window changes share this callback and are told apart by the
     * two booleans.
     */
    void onLayoutChanged(VideoControlOptions control, View view, boolean enterFullscreen, boolean enterSmallPlay);

    void onProgressUpdated(VideoControlOptions control, int state);

    void onTextureDestroyed(VideoControlOptions control, SurfaceTexture surface);

    void onSurfaceDestroyed(VideoControlOptions control, SurfaceHolder holder);

    void onViewDetached(VideoControlOptions control, View view);

    void onBackClicked(VideoControlOptions control, View btn);

    void onMoreClicked(VideoControlOptions control, View btn);

    void onCloseClicked(VideoControlOptions control, View btn);

    void onReplayClicked(VideoControlOptions control, View btn);

    void onRelease();
}
