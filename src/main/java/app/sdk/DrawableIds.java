/*
 * Holds a single compile-time constant integer drawable resource identifier.
 */
package app.sdk;

public final class DrawableIds {
    public static final int drawableResId = 2131231725;
}
