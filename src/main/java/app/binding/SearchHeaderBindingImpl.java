/*
 * Writes a title string into a search header's text view. The layout's recycler view is found but
 * not bound. setTitle stores the text, sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags and writes the text when the title bit or the full-rebind bit 0x2 is set.
 * The constructor forces a full rebind, so the first pass writes the text even while it is still
 * null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.music.res;
import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

public class SearchHeaderBindingImpl extends SearchHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Registers the recycler view by id at index 2. The root and the header text take indices
        // 0 and 1, three views in all.
        sViewsWithIds.put(res.id.recyclerView, 2);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // 0x1: title changed, 0x2: full rebind pending
    public long mDirtyFlags = -1L;

    public SearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (NoSlidingConflictRecyclerView) bindings[2]
                ,
                (android.widget.TextView) bindings[1]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // The title is read from the text id, not a title id. Any other id is reported as not
        // handled.
        if (app.music.BindingIds.text == id) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String ViewData) {
        this.mTitle = ViewData;
        synchronized(this) {
            // The lock pairs with the one in executeBindings, so the bit cannot be lost between
            // the read and the clear there.
            mDirtyFlags |= 0x1L;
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
            // Replaces every pending bit with 0x2, which the mask 0x3 below covers.
            mDirtyFlags = 0x2L;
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
        java.lang.String ViewData = mTitle;

        // Example: after setTitle the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // written. A pass with flags 0 writes nothing. A null title is passed to the adapter
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.TextBindingAdapter.setText(this.headerView, ViewData);
        }
    }
}
