package app.media.util;

import app.playqueue.StreamItem;

import com.google.android.exoplayer2.source.MediaSource;

import playback.StreamInfo;

/**
 * What the queue's source loader (PlayQueueReloader) tells the player: playback blocked while a
 * source loads, the loaded source for a queue index, the item to sync to, and a fatal stop; and
 * what the loader asks the player: the source an item's loaded stream info plays as.
 */
public interface PlaybackListener {

    void onPlaybackBlock();

    /** Returns false when the player can not take the source (no player). */
    boolean onPlaybackUnblock(MediaSource mediaSource, int windowIdx);

    void onPlaybackSynchronize(StreamItem streamItem, boolean wasBlocked);

    /** The source the item plays as, built from its stream info; null when it has none to play. */
    MediaSource resolveSource(StreamItem item, StreamInfo streamInfo);

    /** True while playback is within timeToEndMillis of the current item's end. */
    boolean isNearPlaybackEnd(long timeToEndMillis);

    void onQueueChanged();

    void onPlaybackShutdown();
}
