/*
 * Abstract binding exposing a recycler list and a swipe refresh layout set once in the
 * constructor. bind asks the data-binding library for the binding of an inflated view, with the
 * type inferred from the return.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class PagerListBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final PagerSwipeRefreshLayout refreshLayout;

    public PagerListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, PagerSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public static PagerListBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
