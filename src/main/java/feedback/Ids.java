package feedback;

import free.tube.premium.dzapk.R;

/** View ids of the feedback submit dialog. */
public final class Ids {
    public static final int titleText = R.id.feedback_title_text;
    public static final int labelText = R.id.feedback_label_text;
}
