package feedback.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.ToolBarBinding;

/** Binding of the feedback pages' tool bar (layout_feedback_toolbar); the bar's work is in ToolBarBinding. */
public class LayoutFeedbackToolbarBinding extends ToolBarBinding {
    public LayoutFeedbackToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
