package caption;

import java.io.Serializable;

/**
 * One entry of a list the extractor returns (a stream, a playlist, a channel): what kind it is,
 * its service, its URL, its name and its thumbnail.
 */
public abstract class DisplayItem implements Serializable {

    public enum Kind {
        STREAM, PLAYLIST, CHANNEL, COMMENT
    }

    private final Kind kind;
    private final int serviceId;
    private final String url;
    private final String name;
    private String thumbnailUrl;

    public DisplayItem(Kind kind, int serviceId, String url, String name) {
        this.kind = kind;
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
    }

    public Kind getKind() {
        return kind;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
