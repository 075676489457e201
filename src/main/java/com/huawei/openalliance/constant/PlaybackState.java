/*
 * Encodes playback states as ints 0, 1, 3 and 4, so value 2 has no named state.
 */
package com.huawei.openalliance.constant;

public interface PlaybackState {
    int PLAYBACK_STOPPED = 0;

    int PLAYBACK_PAUSED = 1;

    int PLAYBACK_PLAYING = 3;

    int PLAYBACK_ENDED = 4;

}
