/*
 * Base for a search header binding: a recycler view, a header text view and a title string handled
 * by the abstract setTitle. Lookups bind an existing root against LayoutIds.searchHeader.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;

import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public abstract class SearchHeaderBinding extends ViewDataBinding {
    @NonNull
    public final NoSlidingConflictRecyclerView recyclerView;
    @NonNull
    public final TextView headerView;
    public String mTitle;
    public SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoSlidingConflictRecyclerView recyclerView
        , TextView headerView
    ) {
        // Views arrive as recycler view then header text; both fields are annotated non-null.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.headerView = headerView;
    }
    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return mTitle; }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull android.view.View root) {
        // Binds rather than inflates the given root, using the default component.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchHeaderBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        // The cast assumes the root came from the search header layout.
        return (SearchHeaderBinding)bind(bindingComponent, root, LayoutIds.searchHeader);
    }

    public static SearchHeaderBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
