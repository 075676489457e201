/*
 * Abstract data-binding base for a filter section. It only passes the component, root view and
 * observed-field count to ViewDataBinding. It declares five nullable variable fields with no logic
 * of their own. FilterConditionBindingImpl fills them through its setters and reads them back in
 * executeBindings.
 */
package app.search.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.condition.FilterConditionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class FilterConditionBinding extends ViewDataBinding {

    @Nullable
    public Integer selectedCount;

    @Nullable
    public FragmentManager fragmentManager;

    @Nullable
    public FilterConditionViewModel filterViewModel;

    @Nullable
    public androidx.lifecycle.LifecycleOwner resultHandler;

    /**
     * Holds the callback that FilterConditionBindingImpl forwards to FlexboxBinder.bindItems.
     * Replacing it takes effect on the next item pass.
     */
    @Nullable
    public Function1<FlexboxLayout.LayoutParams, Unit> layoutListener;

    public FilterConditionBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
