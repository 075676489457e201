/*
 * Abstract binding for one channel tab: it holds the tab's list view and pull-to-refresh layout,
 * both set once at construction, plus a public view model slot that subclasses fill.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.channel_impl.page.AbsChannelTabViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class ChannelTabBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final PagerSwipeRefreshLayout refreshLayout;

    /**
     * Starts null; ChannelTabBindingImpl.setViewModel assigns it with no dirty bit and no rebind.
     */
    public AbsChannelTabViewModel viewModel;

    public ChannelTabBinding(
            Object obj,
            View root,
            int localFieldCount,
            RecyclerView recyclerView,
            PagerSwipeRefreshLayout refreshLayout
    ) {
        super(obj, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
