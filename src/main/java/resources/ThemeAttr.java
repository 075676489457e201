/*
 * Holds one int constant that other code reads by its field name.
 */
package resources;

public final class ThemeAttr {
    public static final int themeAttr = 0x7f040123;
}
