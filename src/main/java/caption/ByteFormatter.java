package caption;

/** A media container format: its name, file suffix and MIME type. */
public enum ByteFormatter {
    TTML("ttml", "ttml", "application/ttml+xml"),
    VTT("WebVTT", "vtt", "text/vtt");

    public final String name;
    public final String suffix;
    public final String mimeType;

    ByteFormatter(String name, String suffix, String mimeType) {
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMimeType() {
        return mimeType;
    }
}
