package listeners;

import com.google.android.exoplayer2.PlaybackParameters;

import app.playqueue.PlayQueue;
import playback.StreamInfo;

/** What a player tells a screen that follows it: queue, playback state, progress, metadata, stop. */
public interface PlayerListener {
    void onPlayQueueUpdated(PlayQueue queue);

    void onPlaybackUpdate(int state, int repeatMode, boolean shuffled, PlaybackParameters parameters);

    void onProgressUpdate(long currentProgress, long duration, long bufferPercent);

    void onMetadataUpdate(StreamInfo info, PlayQueue queue);

    void onServiceStopped();
}
