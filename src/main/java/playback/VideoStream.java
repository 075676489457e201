package playback;

/** A video track; a video-only one has to be merged with a separate audio track. */
public class VideoStream extends MediaStream {

    private final String resolution;
    private final boolean isVideoOnly;

    public VideoStream(String url, int itag, String resolution, boolean isVideoOnly, boolean hasSignature) {
        super(url, itag, hasSignature);
        this.resolution = resolution;
        this.isVideoOnly = isVideoOnly;
    }

    public String getResolution() {
        return resolution;
    }

    public boolean isVideoOnly() {
        return isVideoOnly;
    }
}
