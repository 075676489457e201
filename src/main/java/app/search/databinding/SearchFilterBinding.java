/*
 * Abstract base that holds the search filter layout's variables for a subclass to bind: a fragment
 * manager, a callback that receives flexbox layout params, a lifecycle owner, the view model and
 * the filter's position.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.SearchFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

public abstract class SearchFilterBinding extends ViewDataBinding {

    public FragmentManager fragmentManager;
    public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsSetter;
    public LifecycleOwner lifecycleOwner;
    public SearchFilterViewModel viewModel;
    public int filterPosition;

    public SearchFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
