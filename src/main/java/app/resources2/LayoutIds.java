/*
 * Holds one int constant, also reached through the nested Empty class as icon.
 */
package app.resources2;

public final class LayoutIds {

    public static final int VALUE = 2130969137;

    public static final class Empty {
        public static final int icon = VALUE;
    }

}
