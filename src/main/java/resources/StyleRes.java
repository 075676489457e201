/*
 * Holds one int constant that other code reads by its field name.
 */
package resources;

public final class StyleRes {
    public static final int styleRes = 0x7f1403a7;
}
