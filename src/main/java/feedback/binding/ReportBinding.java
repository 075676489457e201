/*
 * Abstract holder for the report page binding: it stores the root ConstraintLayout, the loading
 * include, the report list and four text views, plus the ReportViewModel variable. The constructor
 * only assigns these references; ReportBindingImpl decides which layout slot fills each parameter
 * and drives the views from the view model.
 */
package feedback.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.feedback_impl.page.report.ReportViewModel;

import binding.LoadingRoundBinding;

public abstract class ReportBinding extends ViewDataBinding {

    // views
    public final LoadingRoundBinding loadingView;
    public final RecyclerView recyclerView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final ConstraintLayout rootLayout;
    // variables
    public ReportViewModel viewModel;

    /**
     * Argument order matters: ReportBindingImpl passes slots 1, 4, 7, 2, 3, 5 and 6 in exactly
     * this sequence.
     */
    public ReportBinding(Object _bindingComponent, View _root, int _localFieldCount
          , ConstraintLayout rootLayout
        , LoadingRoundBinding loadingView
        , RecyclerView recyclerView
        , TextView firstTextView
        , TextView secondTextView
        , TextView thirdTextView
        , TextView fourthTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

}
