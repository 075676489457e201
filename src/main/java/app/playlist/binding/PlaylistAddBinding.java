/*
 * Base for a generated data binding of the add-to-playlist sheet. It exposes the container, an
 * included loading view, the recycler view, a header text, save and cancel texts and a divider. It
 * also holds three variables, sizes, item decoration and view model, that the implementation
 * passes to the recycler view binding. Subclasses map the views and implement change tracking.
 */
package app.playlist.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.playlist_impl.page.playlist_add.PlaylistAddViewModel;

import binding.LoadingViewBinding;

public abstract class PlaylistAddBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final LoadingViewBinding loadingBinding;

    public final RecyclerView recyclerView;

    public final TextView headerText;

    public final TextView saveText;

    public final TextView cancelText;

    public final View divider;

    /**
     * Sizes, decoration and view model are plain fields. Only the subclass setters mark them dirty
     * and request a rebind.
     */
    public int[] mSizes;

    public RecyclerView.ItemDecoration mItemDecoration;

    public PlaylistAddViewModel mPlaylistViewModel;

    public PlaylistAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout container,
                              LoadingViewBinding loadingBinding,
                              RecyclerView recyclerView,
                              TextView headerText,
                              TextView saveText,
                              TextView cancelText,
                              View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;

        this.loadingBinding = loadingBinding;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.divider = divider;
    }
}
