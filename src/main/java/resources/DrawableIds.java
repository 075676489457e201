package resources;

import free.tube.premium.dzapk.R;

/** The end icons of an expandable row of the feedback page. */
public final class DrawableIds {
    public static final int expandedIcon = R.drawable.ic_feedback_expanded;
    public static final int collapsedIcon = R.drawable.ic_feedback_collapsed;
}
