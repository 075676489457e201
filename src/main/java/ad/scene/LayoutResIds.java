/*
 * Holds two integer resource id constants named for toolbar and page layouts.
 */
package ad.scene;

public final class LayoutResIds {
    public static final int toolbarLayoutId = 2131231265;
    public static final int pageLayoutId = 2131231723;
}
