/*
 * Binds the thumbnail item layout, which has no variables or expressions. All it does is locate
 * its four views and keep the pending-binding flag.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import res.Ids;

import androidx.databinding.DataBindingComponent;

public class ThumbnailItemViewBinding extends ThumbnailItemBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root container, which is not
     * looked up by id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.secondaryImage, 1);
        sViewsWithIds.put(Ids.primaryImage, 2);
        sViewsWithIds.put(Ids.titleText, 3);
    }
    public long mDirtyFlags = -1L;

    public ThumbnailItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the container, 1 the secondary image, 2 the primary image and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ThumbnailItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in parameter order, not slot order. Slot 2 fills the primary image
        // and slot 1 the secondary one, matching the table above, where Ids.primaryImage maps to
        // 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Only the root's tag is cleared, because the other three views are found by id.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and stores nothing, because this binding has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
