package app.runtime;

import free.tube.premium.dzapk.R;

/** Layouts of the risk module's pages and views (minimalist mode, its browser). */
public final class LayoutIds {
    public static final int browser_progress = R.layout.browser_progress;
    public static final int activity_minimalist_setting = R.layout.activity_minimalist_setting;
    public static final int activity_minimalsit = R.layout.activity_minimalsit;
    public static final int activityMinimalist = activity_minimalsit;
    public static final int layout_login = R.layout.layout_login;
    public static final int ytPlayerOverlay = R.layout.yt_player_overlay;
    public static final int closeOverlay = R.layout.close_overlay;
}
