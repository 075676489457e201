/*
 * Two int view-id constants, aliased as container (FIRST) and recycler_view (SECOND).
 */
package app.resources2;

public final class ViewIds {

    public static final int SECOND = 2131363152;
    public static final int FIRST = 2131362368;

    public static final int container = FIRST;
    public static final int recycler_view = SECOND;

}
