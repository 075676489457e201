package feedback;

import free.tube.premium.dzapk.R;

/** Layouts of the feedback pages, the dialog's included items, the report options and the Me tab's feedback entry. */
public final class ViewTypes {
    public static final int layout_feedback_pic_item = R.layout.layout_feedback_pic_item;
    public static final int feedbackFragmentLayout = R.layout.item_report_type;
    public static final int FEEDBACK_ENTRY = R.layout.layout_feedback_entrance;
    public static final int feedbackPage = R.layout.fragment_feedback;
    public static final int helpPage = R.layout.fragment_help;
}
