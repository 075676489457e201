/*
 * Abstract base that holds the small filter layout's variables: its view model, a callback
 * receiving flexbox layout params, a lifecycle owner, an animation callback host, the item
 * position and a selected index.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui3.AnimationCallback;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.little.SearchLittleFilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;

public abstract class SearchLittleFilterBinding extends ViewDataBinding {
    public SearchLittleFilterViewModel littleViewModel;

    public Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsSetter;

    public LifecycleOwner lifecycleOwner;

    public AnimationCallback filterHost;

    public int position;

    /**
     * This field is boxed and so may be null, unlike position.
     */
    public Integer selectedIndex;

    public SearchLittleFilterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
