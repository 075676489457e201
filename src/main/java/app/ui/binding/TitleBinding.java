/*
 * Binds a title layout: a ConstraintLayout root holding a title TextView, the iv_close ImageView
 * and a description AppCompatTextView. Each view is found by id and passed to
 * TitleDescriptionBindingBase. No variables or observables are declared, so executeBindings only
 * clears the bit that invalidateAll sets, and the binding itself writes no text or image.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

public class TitleBinding extends TitleDescriptionBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Slots 1 to 3 hold the title, iv_close and description. Slot 0 is the root.
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.iv_close, 2);
        sparseIntArray.put(R.id.tv_description, 3);
    }

    public TitleBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 is the view count: the root plus the three id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public TitleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Argument order follows the parent constructor: slot 2 becomes iconView, slot 3
        // descriptionView and slot 1 titleView.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (AppCompatTextView) objArr[3], (TextView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for every id yet stores nothing.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 1 is the only flag. The next pass clears it without touching any view.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
