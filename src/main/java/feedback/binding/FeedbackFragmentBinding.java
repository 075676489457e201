/*
 * Abstract binding for the feedback fragment layout, holding a ReportTypeEntity view model and an
 * item-click handler. The setters are abstract, so a subclass decides how each change is rebound,
 * while the getters just return the stored fields. The static bind methods attach a binding to an
 * already inflated view using the layout id ViewTypes.feedbackFragmentLayout.
 */
package feedback.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feedback5.ReportTypeEntity;
import app.report.ReportOptionItem;
import feedback.ViewTypes;

public abstract class FeedbackFragmentBinding extends ViewDataBinding {

    // variables
    protected ReportTypeEntity viewModel;
    protected ReportOptionItem.OnItemClickListener handler;

    public FeedbackFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ReportTypeEntity ViewModel);
    public ReportTypeEntity getViewModel() { return viewModel; }
    public abstract void setHandler(ReportOptionItem.OnItemClickListener Handler);
    public ReportOptionItem.OnItemClickListener getHandler() { return handler; }

    public static FeedbackFragmentBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackFragmentBinding bind(View view, Object component) {
        return (FeedbackFragmentBinding) ViewDataBinding.bind(component, view, ViewTypes.feedbackFragmentLayout);
    }
}
