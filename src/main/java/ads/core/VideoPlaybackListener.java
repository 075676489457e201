/*
 * Receives playback events for an ad video: play, pause, error, progress, buffering and
 * completion. Progress, buffering and completion carry timing values as longs. It is also handed
 * the loaded content record and the video info.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ab.ppskit.inter.data.VideoInfo;

public interface VideoPlaybackListener<V extends VideoListener> {

    public void onPlay();

    public void onPausePlayback();

    public void onError(String errorDetail);

    void onProgress(long monitoredPlayTime, long totalPlayTime, long monitoredPausePlayDuration);

    void onBuffering(long startBufferingTime, long bufferingDuration, long monitoredPlayTime, long totalPlayDuration);

    void onContentLoaded(ContentRecord contentRecord);

    void onVideoInfo(VideoInfo videoInfo);

    void onCompletion(long startTime, long playDuration, long monitoredPlayTime, long totalPlayDuration);

}
