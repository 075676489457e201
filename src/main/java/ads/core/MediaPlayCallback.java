/*
 * Receives playback events from an ad media player: start, pause, resume, stop, completion, mute
 * and URL changes, progress, buffering, seeking, errors, and loaded video or image info.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.inter.data.ImageInfo;
import com.huawei.openalliance.ab.ppskit.inter.data.VideoInfo;

import ads.view.AdViewBase;

public interface MediaPlayCallback<V extends AdViewBase> {
    void onStart();

    void onUrlChanged(String playUrl);

    void onMuteChanged(boolean muted);

    void onPause();

    void onResume();

    void onStop();

    /**
     * Progress reports the total duration, the current position and a percentage, all as long
     * values.
     */
    void onProgress(long duration, long position, long percent);

    void onComplete();

    void onVideoLoaded(VideoInfo videoInfo);

    /**
     * The buffering, seek and error callbacks share the same four values: duration, position, and
     * a start and end time.
     */
    void onBuffering(long duration, long position, long startTime, long endTime);

    void onSeek(long duration, long position, long startTime, long endTime);

    void onStateChanged(LinkedLandVideo video);

    void onImageLoaded(ImageInfo imageInfo);

    void onError(long duration, long position, long startTime, long endTime);
}
