/*
 * Abstract binding for a search-results layout that holds a recycler view and a text view, plus a
 * text variable whose setter the subclass supplies. The static helpers bind an already inflated
 * view to this layout, either through the default binding component or through DataBindingUtil.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.music.LayoutIds;
import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {

    @NonNull
    public final NoSlidingConflictRecyclerView recyclerView;
    @NonNull
    public final TextView textView;
    protected String text;

    /**
     * The int argument is passed straight to ViewDataBinding as its count of observed local
     * fields.
     */
    public SearchResultsBinding(Object obj, View view, int i, NoSlidingConflictRecyclerView noSlidingConflictRecyclerView,
                                TextView textView) {
        super(obj, view, i);
        this.recyclerView = noSlidingConflictRecyclerView;
        this.textView = textView;
    }

    public static SearchResultsBinding inflate(@NonNull View view) {
        return inflateInternal(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsBinding inflateInternal(@NonNull View view,
                                                       @Nullable Object obj) {
        // Binds the given view as the searchResults layout through the supplied component; a null
        // component is passed through as is.
        return (SearchResultsBinding) ViewDataBinding.bind(obj, view,
                LayoutIds.searchResults);
    }

    public abstract void setText(@Nullable String str);
    public String getText() { return text; }

    public static SearchResultsBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
