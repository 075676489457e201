package feedback.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.feedback_impl.page.dialog.FeedbackSubmitViewModel;

import binding.LoadingRoundBinding;

/** Views of dialog_feedback_submit in the order FeedbackSubmitBindingImpl passes them, plus the bound view model. */
public abstract class FeedbackSubmitBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final EditText titleEditText;
    public final EditText contentEditText;
    public final FeedbackPicItemBinding firstPicItem;
    public final FeedbackPicItemBinding secondPicItem;
    public final FeedbackPicItemBinding thirdPicItem;
    public final LinearLayout picsLayout;
    public final LoadingRoundBinding loadingView;
    public final TextView labelText;
    public final TextView cancelTextView;
    public final TextView submitTextView;
    public final TextView titleText;
    public FeedbackSubmitViewModel viewModel;

    public FeedbackSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout containerLayout, EditText titleEditText, EditText contentEditText,
            FeedbackPicItemBinding firstPicItem, FeedbackPicItemBinding secondPicItem, FeedbackPicItemBinding thirdPicItem,
            LinearLayout picsLayout, LoadingRoundBinding loadingView, TextView labelText,
            TextView cancelTextView, TextView submitTextView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleEditText = titleEditText;
        this.contentEditText = contentEditText;
        this.firstPicItem = firstPicItem;
        this.secondPicItem = secondPicItem;
        this.thirdPicItem = thirdPicItem;
        this.picsLayout = picsLayout;
        this.loadingView = loadingView;
        this.labelText = labelText;
        this.cancelTextView = cancelTextView;
        this.submitTextView = submitTextView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(FeedbackSubmitViewModel viewModel);
}
