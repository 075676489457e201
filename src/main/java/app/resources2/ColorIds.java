/*
 * Holds one int color resource constant, exposed again as cl_default_background.
 */
package app.resources2;

public final class ColorIds {

    public static final int VALUE = 2131099773;

    public static final int cl_default_background = VALUE;

}
