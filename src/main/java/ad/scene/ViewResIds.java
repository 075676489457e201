/*
 * Holds three integer resource id constants for title, list and empty views.
 */
package ad.scene;

public final class ViewResIds {
    public static final int titleViewId = 0x7f0a0344;
    public static final int listViewId = 0x7f0a060d;
    public static final int emptyViewId = 0x7f0a060e;
}
