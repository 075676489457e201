/*
 * Abstract binding base for the search toolbar. It stores the input field, three image buttons and
 * the root ConstraintLayout passed in by a subclass, and leaves setViewModel to the subclass.
 * SearchToolbarBindingImpl implements that setter and reads the viewModel field in every bind and
 * callback.
 */
package app.search.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.search_impl.search.toolbar.SearchToolbarViewModel;

public abstract class SearchToolbarBinding extends ViewDataBinding {

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView voiceButton;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final ConstraintLayout toolbarLayout;

    @Nullable
    public SearchToolbarViewModel viewModel;

    /**
     * Parameter order differs from the order of mapped views: subclasses must cast children[] to
     * match these positions.
     */
    public SearchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                EditText searchInput, ImageView backButton, ImageView voiceButton,
                                ImageView clearButton, ConstraintLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.backButton = backButton;
        this.voiceButton = voiceButton;
        this.clearButton = clearButton;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Implementations store the model and trigger a rebind so dependent views refresh.
     */
    public abstract void setViewModel(@Nullable SearchToolbarViewModel vm);
}
