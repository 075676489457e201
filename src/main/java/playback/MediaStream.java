package playback;

import caption.MediaFormat;

import java.io.Serializable;

/** One playable track of a stream: its URL, its itag and whether the URL still needs a signature. */
public abstract class MediaStream implements Serializable {

    private final String url;
    private final int itag;
    private final boolean hasSignature;

    protected MediaStream(String url, int itag, boolean hasSignature) {
        this.url = url;
        this.itag = itag;
        this.hasSignature = hasSignature;
    }

    public String getUrl() {
        return url;
    }

    public int getItag() {
        return itag;
    }

    /** The container, known from the itag. */
    public MediaFormat getFormat() {
        return MediaFormat.fromItag(itag);
    }

    public boolean getHasSignature() {
        return hasSignature;
    }
}
