package ads.core;

import com.iab.omid.libraru.huawei.adsession.CreativeType;

public enum CreativeKind {
    /*
     * Indicates that you are to define your creative type via JavaScript.
     */
    DEFINED_BY_JAVASCRIPT("definedByJavaScript"),
    /*
     * Indicates that the creative type is HTML display.
     */
    HTML_DISPLAY("htmlDisplay"),
    /*
     * Indicates that the creative type is native display.
     */
    NATIVE_DISPLAY("nativeDisplay"),
    /*
     * Indicates that the creative type is video.
     */
    VIDEO("video"),
    /*
     * Indicates that the creative type is audio.
     */
    AUDIO("audio");

    private final String value;
    public static boolean omidAvailable = false;

    static {
        // Evaluated once, when the class loads. Later toOmidType calls rely on this flag alone.
        omidAvailable = ClassUtil.isClassPresent("com.iab.omid.library.huawei.adsession.CreativeType");
    }

    CreativeKind(String value) {
        this.value = value;
    }

    /**
     * Returns null when the OMID classes are absent, so callers must handle null. A null
     * creativeKind throws NullPointerException when OMID is present.
     */
    public static CreativeType toOmidType(CreativeKind creativeKind) {
        if (omidAvailable) {
            switch (creativeKind) {
                case DEFINED_BY_JAVASCRIPT:
                    return CreativeType.DEFINED_BY_JAVASCRIPT;
                case HTML_DISPLAY:
                    return CreativeType.HTML_DISPLAY;
                case NATIVE_DISPLAY:
                    return CreativeType.NATIVE_DISPLAY;
                case VIDEO:
                    return CreativeType.VIDEO;
                case AUDIO:
                    return CreativeType.AUDIO;
                default:
                    break;
            }
        }
        return null;
    }

    public static boolean isOmidAvailable() {
        return omidAvailable;
    }

    /**
     * Returns the wire value, so VIDEO prints "video" rather than the constant name.
     */
    @Override
    public String toString() {
        return value;
    }
}
