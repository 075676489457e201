/*
 * Holds the featured list layout's views for data binding. The recycler view and the
 * pull-to-refresh layout are fixed at construction, and the fragment manager and featured view
 * model are mutable fields that a concrete subclass assigns.
 */
package app.featured.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.featured_impl.featured.FeaturedViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class FeaturedListBinding extends ViewDataBinding {

    public FragmentManager fragmentManager;
    public final RecyclerView recyclerView;
    public final PagerSwipeRefreshLayout refreshLayout;

    public FeaturedViewModel viewModel;

    public FeaturedListBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, PagerSwipeRefreshLayout pagerSwipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = pagerSwipeRefreshLayout;
    }
}
