/*
 * Renders an OperationItem as a rounded thumbnail and a title, and marks the root layout as
 * selected or not. Each setter stores its value, ORs a bit into mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes the flags, clears them atomically and updates
 * only the views whose bits are set. The constructor maps the root, thumbnail and title views,
 * clears their tags and forces a full rebind, so the first pass draws every view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.music.res;

public class OperationMixesItemBindingImpl extends OperationMixesItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: item, 0x2: selected, 0x4: full rebind pending
    public long mDirtyFlags = -1L;

    public OperationMixesItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. With no includes and no id-only views, indices 0, 1 and 2
        // are the root, the thumbnail and the title, which matches the casts in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OperationMixesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                ,
                (android.widget.TextView) bindings[2]
                );
        this.thumbnail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the full-rebind bit 0x4. Both masks in executeBindings
        // include that bit, so the first pass fills every view even if no setter has run.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for an id this layout does not use, so the caller can tell the variable
        // was not consumed. A value of the wrong type fails the cast.
        if (app.music.BindingIds.item == id) {
            setItem((music.operation.OperationItem) variable);
        }
        else if (app.music.BindingIds.selected == id) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable music.operation.OperationItem ViewData) {
        this.mItem = ViewData;
        // The lock guards only the flag word, which executeBindings reads and clears under the
        // same lock. The field itself is written before the lock is taken.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.music.BindingIds.item);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable java.lang.Boolean ViewData) {
        this.mSelected = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.music.BindingIds.selected);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings zeroes the word, and again after
            // any later setter or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no field change
        // is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then zeroed inside one lock. A setter that runs during this
            // pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        music.operation.OperationItem item = mItem;
        java.lang.Boolean selected = mSelected;
        java.lang.String commonTitle = null;
        java.lang.String commonThumbnail = null;

        // Mask 0x5 means the item changed or a full rebind is pending. With a null item both
        // strings stay null, so the old image and title are replaced instead of left on screen.
        // Example: flags 0x2 (only selected changed) give 0x2 & 0x5 = 0, so nothing is reloaded.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            commonTitle = item.getTitle();
            commonThumbnail = item.getThumbnail();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.widget.ImageView thumbnailView = this.thumbnail;
            // The corner radius is read from resources in pixels on every pass in which this block
            // runs.
            float radius = thumbnailView.getResources().getDimension(app.music.DimenIds.thumbnailRadius);
            android.content.Context context = this.thumbnail.getContext();
            int placeholderId = app.music.ColorIds.placeholder;
            // A null URL is still passed to the loader along with the same placeholder color
            // drawable, given twice.
            delegate.ImageBinder.loadRoundedFloat(thumbnailView, commonThumbnail, radius
                , false
                , androidx.core.content.ContextCompat.getDrawable(context, placeholderId)
                , androidx.core.content.ContextCompat.getDrawable(this.thumbnail.getContext(), placeholderId)
                );
            app.binding.TextBindingAdapter.setText(this.titleView, commonTitle);
        }
        // 0x6 means selected or a full rebind. A null selected counts as not selected.
        if ((dirtyFlags & 0x6L) != 0) {
            app.ui3.ViewKt.setSelectedState(this.mboundView0, androidx.databinding.ViewDataBinding.safeUnbox(selected));
        }
    }
}
