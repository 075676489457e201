package feedback;

import free.tube.premium.dzapk.R;

/** View ids of the feedback submit dialog and the report dialog. */
public final class Ids {
    public static final int titleText = R.id.feedback_title_text;
    public static final int labelText = R.id.feedback_label_text;
    public static final int reportText = R.id.report_text;
    public static final int reportList = R.id.report_list;
    public static final int feedbackList = R.id.feedback_list;
}
