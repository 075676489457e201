/*
 * Enumerates four video ad placements, each with a lowercase label for toString, and converts them
 * to the measurement library's Position constants. Conversion works only when the static flag, set
 * once at class initialization, reports that library class present.
 */
package ads.core;

import com.iab.omid.libraru.huawei.adsession.video.Position;

public enum VideoPosition {
    PREROLL("preroll"),
    MIDROLL("midroll"),
    POSTROLL("postroll"),
    STANDALONE("standalone");

    public static boolean omSdkAvailable = false;

    static {
        // Runs once, when the enum class is initialized; the result is stored in a public static
        // field.
        omSdkAvailable = ClassChecker.isAvailable("com.iab.omid.library.huawei.adsession.video.Position");
    }

    private final String label;

    VideoPosition(final String label) {
        this.label = label;
    }

    /**
     * Returns null whenever the flag is false. When it is true, a null pos makes the switch throw
     * NullPointerException.
     */
    public static com.iab.omid.libraru.huawei.adsession.video.Position toOmPosition(VideoPosition pos) {
        if (omSdkAvailable) {
            switch (pos) {
                case MIDROLL:
                    return com.iab.omid.libraru.huawei.adsession.video.Position.MIDROLL;

                case POSTROLL:
                    return com.iab.omid.libraru.huawei.adsession.video.Position.POSTROLL;

                case PREROLL:
                    return com.iab.omid.libraru.huawei.adsession.video.Position.PREROLL;

                case STANDALONE:
                    return com.iab.omid.libraru.huawei.adsession.video.Position.STANDALONE;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Returns the label rather than name(); for example MIDROLL gives "midroll".
        return this.label;
    }
}
