package caption;

/** A media container format: its name, file suffix and MIME type. */
public enum MediaFormat {
    MPEG_4("MPEG-4", "mp4", "video/mp4"),
    WEBM("WebM", "webm", "video/webm"),
    M4A("m4a", "m4a", "audio/mp4"),
    WEBMA("WebM", "webm", "audio/webm"),
    TTML("ttml", "ttml", "application/ttml+xml"),
    VTT("WebVTT", "vtt", "text/vtt");

    public final String name;
    public final String suffix;
    public final String mimeType;

    MediaFormat(String name, String suffix, String mimeType) {
        this.name = name;
        this.suffix = suffix;
        this.mimeType = mimeType;
    }

    /**
     * The container of a YouTube itag: audio-only itags are M4A or WebM audio, VP9/AV1 video itags
     * WebM, every other video itag MPEG-4.
     */
    public static MediaFormat fromItag(int itag) {
        switch (itag) {
            case 139: case 140: case 141: case 256: case 258: case 327:
                return M4A;
            case 171: case 172: case 249: case 250: case 251:
                return WEBMA;
            case 43: case 44: case 45: case 46:
            case 242: case 243: case 244: case 245: case 246: case 247: case 248:
            case 271: case 272: case 278: case 302: case 303: case 308: case 313: case 315:
            case 330: case 331: case 332: case 333: case 334: case 335: case 336: case 337:
                return WEBM;
            default:
                return MPEG_4;
        }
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
