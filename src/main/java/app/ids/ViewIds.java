/*
 * Holds one integer view identifier as a compile-time constant for other code to use.
 */
package app.ids;

public final class ViewIds {
    public static final int viewId = 2131363379;
}
