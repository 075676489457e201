/*
 * Concrete binding for a video list item: the root RelativeLayout in slot 0 and six views found by
 * id in slots 1 to 6 go to VideoItemBaseBinding. The root becomes the base class's rootLayout.
 * Nothing is bound from data, so setVariable accepts any id, and executeBindings only clears the
 * dirty flag that invalidateAll set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;

public class VideoItemBinding extends VideoItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        // These numbers are the array indexes that mapBindings fills, and the constructor's casts
        // use them.
        sViewsWithIds.put(R.id.itemThumbnailView, 1);
        sViewsWithIds.put(R.id.itemDurationView, 2);
        sViewsWithIds.put(R.id.itemVideoTitleView, 3);
        sViewsWithIds.put(R.id.itemUploaderView, 4);
        sViewsWithIds.put(R.id.itemAdditionalDetails, 5);
        sViewsWithIds.put(R.id.itemProgressView, 6);
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to rootLayout, so the tag clearing below acts on the root through the base
        // field.
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[2], (AnimatedProgressBar) bindings[6], (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.mDirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and hasPendingBindings reports true until executeBindings
            // zeroes it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
