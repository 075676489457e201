package feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;

/** View binding of the Me tab's feedback entry row (layout_feedback_entrance): the row's root. */
public final class FeedbackItemBinding {
    @NonNull
    private final View root;

    private FeedbackItemBinding(@NonNull View root) {
        this.root = root;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /** Binds the already inflated row view. */
    @NonNull
    public static FeedbackItemBinding inflate(@NonNull View itemView) {
        return new FeedbackItemBinding(itemView);
    }
}
