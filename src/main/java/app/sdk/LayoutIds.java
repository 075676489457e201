/*
 * Holds a single compile-time constant integer layout resource identifier.
 */
package app.sdk;

public final class LayoutIds {
    public static final int layoutResId = 2130968813;
}
