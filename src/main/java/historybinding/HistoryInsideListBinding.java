/*
 * Abstract binding base for a list layout with a RecyclerView and a PagerSwipeRefreshLayout, plus
 * the HistoryInsideListViewModel the subclass binds.
 */
package historybinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.history_impl.page.history_inside.list.HistoryInsideListViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class HistoryInsideListBinding extends ViewDataBinding {

    /**
     * Null until setModel runs; executeBindings then passes null toolbar actions.
     */
    public HistoryInsideListViewModel mModel;

    public final RecyclerView recyclerView;

    public final PagerSwipeRefreshLayout swipeRefreshLayout;

    public HistoryInsideListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, PagerSwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
