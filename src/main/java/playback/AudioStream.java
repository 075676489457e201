package playback;

/** An audio track and its bitrate. */
public class AudioStream extends MediaStream {

    private final int bitrate;

    public AudioStream(String url, int itag, int bitrate, boolean hasSignature) {
        super(url, itag, hasSignature);
        this.bitrate = bitrate;
    }

    public int getBitrate() {
        return bitrate;
    }
}
