/*
 * Abstract binding for a search screen with a recycler list and an empty-state text view, fixed at
 * construction. A subclass implements setQuery to store the query and schedule a rebind. The
 * static bind methods attach an inflated view through the library with the search layout id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

import androidx.databinding.DataBindingUtil;

import app.music.LayoutIds;

public abstract class SearchBinding extends ViewDataBinding {
    public final NoSlidingConflictRecyclerView recyclerView;
    public final TextView emptyView;

    /**
     * The backing field for the query. getQuery reads it without triggering a rebind.
     */
    public String mQuery;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount, NoSlidingConflictRecyclerView recyclerView, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setQuery(String query);
    public String getQuery() { return mQuery; }

    public static SearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static SearchBinding bind(View view, Object component) {
        return (SearchBinding) ViewDataBinding.bind(component, view, LayoutIds.search);
    }

}
