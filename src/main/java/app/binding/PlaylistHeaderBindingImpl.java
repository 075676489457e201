/*
 * Binds a header that has a title, a subtitle and a recycler view: the title text and its selected
 * state, the subtitle text, and a click on the title that is passed to a listener which can be
 * changed. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings swaps the flags for zero and touches only the views whose bits, or the
 * full-rebind bit 0x10, are set. The title's click handler is attached once and reads
 * mClickListener when a click happens, so replacing the listener needs no view update.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.music.res;
import app.ui.listener.IndexedClickListener;
import app.ui3.ViewKt;
import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public class PlaylistHeaderBindingImpl extends MusicHeaderBinding implements IndexedClickListener.Callback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The recycler view has an id but no bound expressions, so it is registered at index 3.
        // Indices 0 to 2 hold the root and the two text views.
        sViewsWithIds.put(res.id.recyclerView, 3);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickHandler;
    // 0x1: selected, 0x2: title, 0x4: clickListener, 0x8: subtitle, 0x10: full rebind pending
    public long mDirtyFlags = -1L;

    public PlaylistHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of mapped views, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PlaylistHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NoSlidingConflictRecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        setRootTag(root);
        // Built once with this binding as its callback and index 1. Because it never changes,
        // executeBindings attaches it only on a full rebind.
        this.clickHandler = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // The selected flag arrives under the titleSelected id and the subtitle under the text id,
        // so callers must use those ids, not names that match the setters.
        if (app.music.BindingIds.titleSelected == id) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (app.music.BindingIds.title == id) {
            setTitle((java.lang.String) variable);
        }
        else if (app.music.BindingIds.clickListener == id) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (app.music.BindingIds.text == id) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean ViewData) {
        this.mSelected = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.music.BindingIds.titleSelected);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ViewData) {
        this.mClickListener = ViewData;
        synchronized(this) {
            // Bit 0x4 is set, but no mask in executeBindings tests it on its own. The new listener
            // takes effect because onItemClick reads the field when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.music.BindingIds.clickListener);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String ViewData) {
        this.mTitle = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.music.BindingIds.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable java.lang.String ViewData) {
        this.mSubtitle = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.music.BindingIds.text);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending bits with 0x10. Every mask below includes it, so the next
            // pass redraws all views and attaches the click handler again.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;
        boolean selectedGetValue = false;

        // Masks: 0x11 is selected, 0x12 is title and 0x18 is subtitle, each combined with the
        // full-rebind bit. Example: after only setTitle the flags are 0x2, so only the title text
        // is written and the selected state keeps its last value.
        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selection shows as not
            // selected.
            selectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The text is written before the selected state, both on the same title view.
            app.binding.TextBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewKt.setSelectedState(
                this.titleView
                , selectedGetValue
            );
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full rebind, because clickHandler is final and has to be attached
            // only once.
            this.titleView.setOnClickListener(this.clickHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            app.binding.TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View clickedView) {
        // Reads the listener when the click happens. The position is ignored and the clicked view
        // is passed on. A null listener makes the click do nothing.
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(clickedView);
        }
    }
}
