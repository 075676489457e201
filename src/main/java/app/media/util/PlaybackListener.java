package app.media.util;

import app.playqueue.StreamItem;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * What the queue's source loader (PlayQueueReloader) tells the player: playback blocked while a
 * source loads, the loaded source for a queue index, the item to sync to, and a fatal stop.
 */
public interface PlaybackListener {

    void onPlaybackBlock();

    /** Returns false when the player can not take the source (no player). */
    boolean onPlaybackUnblock(MediaSource mediaSource, int windowIdx);

    void onPlaybackSynchronize(StreamItem streamItem, boolean wasBlocked);

    /** The resolution picked in the player's quality list, null while none is picked. */
    String getPlaybackQuality();

    /** True while playback is within timeToEndMillis of the current item's end. */
    boolean isNearPlaybackEnd(long timeToEndMillis);

    void onQueueChanged();

    void onPlaybackShutdown();
}
