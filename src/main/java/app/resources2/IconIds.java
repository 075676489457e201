/*
 * Holds one int resource constant, exposed again as playlist_placeholder.
 */
package app.resources2;

public final class IconIds {

    public static final int VALUE = 2131231724;

    public static final int playlist_placeholder = VALUE;

}
