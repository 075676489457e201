/*
 * Abstract binding holding a recycler list and a swipe refresh layout, both assigned once in the
 * constructor. bind returns the data-binding library's binding for an inflated view, with the type
 * inferred from the return.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class PagerListLayoutBinding extends ViewDataBinding {
    public final RecyclerView list;
    public final PagerSwipeRefreshLayout refreshLayout;

    public PagerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, PagerSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public static PagerListLayoutBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
