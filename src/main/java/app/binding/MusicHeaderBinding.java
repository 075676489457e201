/*
 * Base for a music header binding holding a recycler view, a title view and a subtitle view, plus
 * four values set through abstract setters: a selected flag, a click listener, a title and a
 * subtitle. Lookups bind an existing root view against LayoutIds.musicHeader.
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

public abstract class MusicHeaderBinding extends ViewDataBinding {
    @NonNull
    public final NoSlidingConflictRecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    /**
     * A boxed Boolean, so it can hold null as well as true and false; code reading it must not
     * unbox it without a null check.
     */
    public Boolean mSelected;
    public View.OnClickListener mClickListener;
    public String mTitle;
    public String mSubtitle;
    /**
     * Views arrive in the order recycler view, title, subtitle; the two TextViews must not be
     * swapped.
     */
    public MusicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NoSlidingConflictRecyclerView recyclerView
        , TextView titleView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setSelected(@Nullable Boolean selected);
    public Boolean getSelected() { return mSelected; }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    public View.OnClickListener getClickListener() { return mClickListener; }

    public abstract void setTitle(@Nullable String title);
    public String getTitle() { return mTitle; }

    public abstract void setSubtitle(@Nullable String subtitle);
    public String getSubtitle() { return mSubtitle; }

    @NonNull
    public static MusicHeaderBinding inflate(@NonNull android.view.View root) {
        // Binds, rather than inflates, the given root using the default component.
        return inflateInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MusicHeaderBinding inflateInternal(@NonNull android.view.View root, @Nullable Object bindingComponent) {
        return (MusicHeaderBinding)bind(bindingComponent, root, LayoutIds.musicHeader);
    }

    public static MusicHeaderBinding bind(android.view.View view) {
        return androidx.databinding.DataBindingUtil.bind(view);
    }
}
