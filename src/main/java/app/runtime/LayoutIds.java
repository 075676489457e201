package app.runtime;

import free.tube.premium.dzapk.R;

/** Layouts of the risk module's pages and views (minimalist mode, its browser). */
public final class LayoutIds {
    public static final int browser_progress = R.layout.browser_progress;
}
