package feedbackres;

import free.tube.premium.dzapk.R;

/** The feedback module's data-binding layouts, under the names its binder mapper uses. */
public final class ViewTypes {
    public static final int activity_feedback_help = R.layout.feedback_help_page;
    public static final int dialog_feedback_submit = R.layout.dialog_feedback_submit;
    public static final int dialog_report = R.layout.dialog_report;
    public static final int fragment_feedback = R.layout.fragment_feedback;
    public static final int fragment_help = R.layout.fragment_help;
    public static final int item_report_type = R.layout.item_report_type;
    public static final int layout_feedback_entrance = R.layout.layout_feedback_entrance;
    public static final int layout_feedback_pic_item = R.layout.layout_feedback_pic_item;
    public static final int layout_feedback_toolbar = R.layout.layout_feedback_toolbar;
    public static final int layout_option_item = R.layout.layout_option_item;
    public static final int layout_platform_item = R.layout.layout_platform_item;
}
