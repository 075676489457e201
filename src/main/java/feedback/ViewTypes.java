package feedback;

import free.tube.premium.dzapk.R;

/** Layouts of the feedback dialog's included items. */
public final class ViewTypes {
    public static final int layout_feedback_pic_item = R.layout.layout_feedback_pic_item;
}
