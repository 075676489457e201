/*
 * Abstract binding base that holds three text views of one layout and the
 * CleanLocalRecentViewModel a subclass reads when a click arrives. The view references are fixed
 * in the constructor and never change.
 */
package historybinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.history_impl.local_recent.clear.CleanLocalRecentViewModel;

public abstract class CleanLocalRecentBinding extends ViewDataBinding {

    public final TextView cancelView;

    public final TextView clearAllView;

    /**
     * Stays null until the subclass's setModel runs; click handling skips the model call while it
     * is null.
     */
    public CleanLocalRecentViewModel mModel;

    public final TextView titleView;

    public CleanLocalRecentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView clearAllView, TextView cancelView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearAllView = clearAllView;
        this.cancelView = cancelView;
        this.titleView = titleView;
    }
}
