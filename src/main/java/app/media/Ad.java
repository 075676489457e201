package app.media;

/** The playback-session type that MediaMetadataComparator takes (it reads nothing from it). */
public final class Ad {
    private Ad() {
    }

    public static final class PlaybackSession {
    }
}
