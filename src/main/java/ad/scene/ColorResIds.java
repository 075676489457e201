/*
 * Holds one integer resource id constant named as a theme color.
 */
package ad.scene;

public final class ColorResIds {
    public static final int themeColorId = 0x7f06007c;
}
