/*
 * Holds a single compile-time constant integer string resource identifier.
 */
package app.sdk;

public final class StringIds {
    public static final int stringResId = 2131100250;
}
