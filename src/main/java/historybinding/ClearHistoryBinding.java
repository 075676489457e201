/*
 * Abstract binding base for a layout with clear and cancel text views, a title view and an
 * included loading view binding, plus the ClearHistoryViewModel the subclass reads. All view
 * references are fixed in the constructor.
 */
package historybinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.history_impl.page.history_inside.clear_history.ClearHistoryViewModel;

import binding.LoadingViewBinding;

public abstract class ClearHistoryBinding extends ViewDataBinding {

    public final TextView clearButton;

    public final TextView cancelButton;

    /**
     * Binding of an included layout; the subclass forwards lifecycle owner, invalidation, pending
     * checks and execution to it.
     */
    public final LoadingViewBinding loadingView;

    public ClearHistoryViewModel mModel;

    public final TextView titleView;

    public ClearHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LoadingViewBinding loadingView, TextView clearButton, TextView cancelButton, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.clearButton = clearButton;
        this.cancelButton = cancelButton;
        this.titleView = titleView;
    }
}
