/*
 * Base for a generated data binding of the playlist detail page. It holds the swipe-refresh
 * layout, the recycler view and the view model that a subclass binds them to.
 */
package app.playlist.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonex.module.playlist_impl.page.playlist_detail.PlaylistDetailViewModel;

public abstract class PlaylistDetailBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    /**
     * A plain field with no setter here.
     */
    public PlaylistDetailViewModel mViewModel;

    public PlaylistDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
