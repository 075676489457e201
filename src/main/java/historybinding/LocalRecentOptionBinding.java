/*
 * Abstract binding base that only stores variables for a subclass to read: the same kinds
 * HistoryInsideOptionBinding stores, without the fragment manager, and with a
 * LocalRecentOptionViewModel as its model. It keeps no view references; the constructor passes the
 * binding component, root and local field count up unchanged.
 */
package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.history_impl.local_recent.option.LocalRecentOptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import history.option.ClickListener;
import app.ui3.AnimationCallback;

public abstract class LocalRecentOptionBinding extends ViewDataBinding {

    public AnimationCallback mAdapter;

    public Integer mSpan;

    public ClickListener mClickHandler;

    public Integer mGravity;

    public Function1<FlexboxLayout.LayoutParams, Unit> mLayoutParamsAction;

    public androidx.lifecycle.LifecycleOwner mViewLifecycleOwner;

    public LocalRecentOptionViewModel mViewModel;

    public LocalRecentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
