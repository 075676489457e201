package playback;

/** What a stream is: a video, an audio track, or a live stream of either. */
public enum StreamType {
    NONE,
    VIDEO_STREAM,
    AUDIO_STREAM,
    LIVE_STREAM,
    AUDIO_LIVE_STREAM
}
