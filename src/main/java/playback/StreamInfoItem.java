package playback;

import caption.DisplayItem;

/** A stream as a list entry (related videos, playlist videos): what a queue item is built from. */
public class StreamInfoItem extends DisplayItem {

    private final StreamType streamType;
    private String uploaderName;
    public String uploaderUrl;
    public String uploadDate;
    public String viewCount;
    private String textualDuration;
    private long duration = -1;

    public StreamInfoItem(int serviceId, String url, String name, StreamType streamType) {
        super(Kind.STREAM, serviceId, url, name);
        this.streamType = streamType;
    }

    public StreamType getStreamType() {
        return streamType;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public String getTextualDuration() {
        return textualDuration;
    }

    public void setTextualDuration(String textualDuration) {
        this.textualDuration = textualDuration;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
