/*
 * Abstract binding for a channel home screen: the list view and its pull-to-refresh layout are
 * fixed at construction, and the view model is a plain public slot that subclasses fill.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.channel_impl.page.home.ChannelHomeViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class ChannelHomeBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final PagerSwipeRefreshLayout refreshLayout;

    /**
     * Starts null; ChannelHomeBindingImpl.setViewModel writes it without marking anything dirty or
     * requesting a rebind.
     */
    public ChannelHomeViewModel viewModel;

    public ChannelHomeBinding(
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
