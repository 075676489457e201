/*
 * Holds one integer resource id constant named as a theme style.
 */
package ad.scene;

public final class StyleResIds {
    public static final int themeStyleId = 0x7f1402de;
}
