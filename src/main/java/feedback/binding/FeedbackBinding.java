/*
 * Abstract holder for the feedback page binding: it keeps the RecyclerView found in the layout and
 * the FeedbackViewModel variable, which FeedbackBindingImpl reads when it rebinds its toolbar
 * include.
 */
package feedback.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.feedback_impl.page.feedback.FeedbackViewModel;

public abstract class FeedbackBinding extends ViewDataBinding {

    // views
    public final RecyclerView recyclerView;
    // variables
    public FeedbackViewModel viewModel;

    public FeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
          , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
