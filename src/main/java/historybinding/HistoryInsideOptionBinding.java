/*
 * Abstract binding base for an option layout with one FrameLayout container and the eight
 * variables a subclass reads to fill that container with a fragment, animate and constrain a
 * LinearLayout, and lay out option items in a Flexbox layout. Each variable is stored by a
 * subclass setter and read at the start of its executeBindings.
 */
package historybinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.history_impl.page.history_inside.option.HistoryInsideOptionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import history.option.ClickListener;
import app.ui3.AnimationCallback;

public abstract class HistoryInsideOptionBinding extends ViewDataBinding {

    /**
     * Target of the fragment replacement the subclass runs when the fragment manager changes.
     */
    public final FrameLayout container;

    public AnimationCallback mAdapter;

    public Integer mSpan;

    public ClickListener mClickHandler;

    public Integer mGravity;

    /**
     * Passed straight through to FlexboxBinder.bindItems and may be null.
     */
    public Function1<FlexboxLayout.LayoutParams, Unit> mLayoutParamsAction;

    public FragmentManager mSupportManager;

    public androidx.lifecycle.LifecycleOwner mViewLifecycleOwner;

    public HistoryInsideOptionViewModel mViewModel;

    public HistoryInsideOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
