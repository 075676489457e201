/*
 * Updates a thumbnail tile from an OperationItem and a selected flag. setItem and setSelected
 * store their value, set a dirty bit and schedule a rebind; executeBindings applies only the parts
 * whose bits are set. The item's thumbnail goes through a rounded image load with a placeholder
 * and its title into the text view, while the selected flag goes onto the root via ViewKt.setTags.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.TextBindingAdapter;
import app.music.BindingIds;
import app.music.ColorIds;
import app.ui3.ViewKt;
import delegate.ImageBinder;
import music.operation.OperationItem;
import res.DrawableLoader;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: item, bit 1: selected, bit 2: invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ThumbnailItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, image at 1, text at 2; no view is looked up by id, since
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-bits -1 initial flags with 0x4 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so setters running during the pass add new
        // bits that get their own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            OperationItem item = mItem;
            Boolean selected = mSelected;
        String itemTitle = null;
            String itemThumbnail = null;

        // 0x5 is the item bit plus invalidate-all, and 0x6 below is the selected bit plus
        // invalidate-all. Example: setItem alone gives 0x1, which passes 0x5 but not 0x6, so the
        // image and text refresh while the tags stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null item passes a null thumbnail and a null title on to the views.
            if (item != null) {
                itemTitle = item.getTitle();
                itemThumbnail = item.getThumbnail();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageView image = this.imageView;
            Context context = image.getContext();
            int placeholder = ColorIds.placeholder;
            // The same placeholder color is resolved into two drawables, one for each of the last
            // two arguments.
            ImageBinder.loadRoundedInt(image, itemThumbnail, 68, true, DrawableLoader.getDrawable(context, placeholder), DrawableLoader.getDrawable(this.imageView.getContext(), placeholder));
            TextBindingAdapter.setText(this.textView, itemTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewKt.setTags(this.mboundView0, null, null, selected);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingIds.item == variableId) {
            setItem((music.operation.OperationItem) variable);
        }
        else if (BindingIds.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable music.operation.OperationItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.selected);
        super.requestRebind();
    }
}
