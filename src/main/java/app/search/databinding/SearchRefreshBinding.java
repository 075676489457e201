/*
 * Abstract base for a layout with a list, a swipe-refresh and a fragment container. The subclass
 * constructor sets the three views once and chooses which mapped slot fills each one.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchRefreshBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final FragmentContainerView fragmentContainer;

    /**
     * Subclasses may pass these in an order that differs from their slot order, so each argument
     * is matched by its type.
     */
    public SearchRefreshBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.fragmentContainer = fragmentContainer;
    }
}
