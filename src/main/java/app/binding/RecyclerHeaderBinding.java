/*
 * Declares the abstract binding for a header with a recycler view and title and subtitle text
 * views, driven by four variables: a selected flag, a click listener, a title and a subtitle. Each
 * variable has a public field that its getter reads and an abstract setter, so the implementation
 * decides how a value reaches the views. bind resolves the binding for a view inflated from the
 * recyclerHeader layout.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.music.res;
import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public abstract class RecyclerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final NoSlidingConflictRecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    /**
     * All four fields start null. RecyclerHeaderBindingImpl treats a null selected as false and a
     * null listener as a click that does nothing.
     */
    public Boolean mSelected;
    public View.OnClickListener mClickListener;
    public String mTitle;
    public String mSubtitle;

    /**
     * Only stores the three views. Tags, the root and dirty tracking are left to ViewDataBinding
     * and the subclass.
     */
    public RecyclerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NoSlidingConflictRecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setSelected(@Nullable Boolean ViewData);
    public Boolean getSelected() { return mSelected; }

    public abstract void setClickListener(@Nullable View.OnClickListener ViewData);
    public View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setTitle(@Nullable String ViewData);
    public String getTitle() { return mTitle; }

    public abstract void setSubtitle(@Nullable String ViewData);
    public String getSubtitle() { return mSubtitle; }

    @NonNull
    public static RecyclerHeaderBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecyclerHeaderBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Looks up the binding by the recyclerHeader layout id. A view from another layout would
        // not yield this type.
        return (RecyclerHeaderBinding)ViewDataBinding.bind(bindingComponent, view,
        app.music.LayoutIds.recyclerHeader);
    }
}
