/*
 * Abstract binding for a layout holding a recycler list and a swipe refresh layout, both fixed at
 * construction. bind returns the binding the data-binding library associates with an already
 * inflated view. The result type is inferred from the method's return type.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class PagerListBaseBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final PagerSwipeRefreshLayout refreshLayout;

    public PagerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, PagerSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public static PagerListBaseBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
