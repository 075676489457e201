/*
 * Abstract binding base for the search screen. It keeps a FrameLayout container passed in by a
 * subclass constructor and three nullable variables: a FragmentManager, a SearchViewModel and a
 * SearchToolbarViewModel. Nothing here reads or sets those variables.
 */
package app.search.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.search_impl.search.SearchViewModel;
import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel;

public abstract class SearchBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @Nullable
    public FragmentManager fragmentManager;

    @Nullable
    public SearchViewModel searchViewModel;

    @Nullable
    public SearchToolbarViewModel toolbarViewModel;

    public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
