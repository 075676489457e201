/*
 * Declares the contract for a video player controller. It covers playback commands (seek, pause,
 * resume, stop, replay, release), source setup through initSource, and queries for state,
 * position, duration and buffering. It also has setters for the nested listener types and for
 * StateChangeListener.
 */
package com.bytedance.sdk.openadsok.core.video.nativevideo;

import java.util.Map;

/**
 * 类描述: 视频播放器的控制类
 */
public interface VideoController {

    /**
     * Callbacks for the playback lifecycle and for periodic progress, with the current position
     * and the duration passed together.
     */
    interface PlaybackListener {
        void onPlayProgress(long current, long duration);

        void onStart();

        void onStop();

        void onPrepared();

        void onPause();
    }

    /**
     * Despite its name, this groups error, buffering, retry and seek events; progress itself goes
     * to PlaybackListener.onPlayProgress.
     */
    interface ProgressListener {

        void onError(long position, int errorCode);

        void onBuffer(long duration, int bytesLoaded);

        void onRetry();

        void onSeek(long positionFrom, long positionTo);

    }

    /**
     * Pairs size changes with the completion callback.
     */
    interface SizeListener {

        void onSizeChanged(int width, int height);

        void onComplete();
    }

    /**
     * 跳转至指定进度处
     *
     * @param position position
     */
    void seekTo(long position);

    /**
     * 获取播放的进度（毫秒）
     *
     * @return long
     */
    long getCurrentPosition();

    /**
     * Takes a ProgressListener, not a VideoStateListener, whatever the parameter name says.
     */
    void setVideoStateListener(ProgressListener videoStateListener);

    long getBufferedPosition();

    void setSizeListener(SizeListener listener);

    void setStateChangeListener(StateChangeListener listener);

    void setExtraParams(Map<String, Object> params);

    void setMuted(boolean muted);

    boolean initSource(com.bytedance.sdk.openadsok.video.model.VideoModel videoModel);

    void setProgress(long progress);

    void pause();

    long getPlayedDuration();

    void setLooping(boolean loop);

    void resume();

    void setCacheSize(long cacheSize);

    void stop();

    void replay();

    void release();

    int getState();

    /**
     * 获取播放视频时长,单位:ms
     *
     * @return Long 视频时长
     */
    long getDuration();

    boolean isPlaying();

    /**
     * 获取媒体文件信息
     */
    com.bytedance.sdk.openadsok.core.video.player.MediaInfo getMediaInfo();

    /**
     * 获取VideoController对应的adSlotModel
     *
     * @return {@link AdSlotBase}
     */
    AdSlotBase getAdSlot();

    /**
     * 是否缓存完毕
     *
     * @return boolean
     */
    boolean isPrepared();

    long getLastPosition();

    boolean isCompleted();

    boolean isVideoReady();

    void setAutoPlay(boolean enable);

    void setControlsVisible(boolean visible);

    void setSoundEnabled(boolean enable);

    void setLoadingVisible(boolean visible);
}
