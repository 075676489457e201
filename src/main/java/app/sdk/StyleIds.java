/*
 * Holds four compile-time constant integer style resource identifiers together.
 */
package app.sdk;

public final class StyleIds {
    public static final int styleResId1 = 2131689482;
    public static final int styleResId2 = 2131689486;
    public static final int styleResId3 = 2131689487;
    public static final int styleResId4 = 2131689488;
}
