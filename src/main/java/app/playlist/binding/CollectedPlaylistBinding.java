/*
 * Base for a generated data binding of the collected-playlist page. It holds the swipe-refresh
 * layout, the recycler view and the bound view model. Subclasses do the actual mapping and binding
 * work.
 */
package app.playlist.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.playlist_impl.page.playlist_collected.CollectedPlayListViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class CollectedPlaylistBinding extends ViewDataBinding {
    public final PagerSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public CollectedPlayListViewModel mViewModel;

    public CollectedPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, PagerSwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(CollectedPlayListViewModel viewModel);
}
