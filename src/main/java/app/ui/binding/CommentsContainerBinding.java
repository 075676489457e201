/*
 * Holds a layout whose root ConstraintLayout contains a FragmentContainerView, found by view id
 * and handed to the FragmentContainerBinding constructor. The layout has no variables and no
 * observed values. executeBindings therefore only clears the single dirty bit that invalidateAll
 * sets, and writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import free.tube.premium.dzapk.R;

public class CommentsContainerBinding extends FragmentContainerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * One entry: the comments container id maps to slot 1, since that view is located by id rather
     * than by a binding tag.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.v_comments_container, 1);
    }

    public CommentsContainerBinding(DataBindingComponent dataBindingComponent, View view) {
        // 2 is the view count: the root at slot 0 and the fragment container at slot 1.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public CommentsContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed slots. The container view from slot 1 goes to the parent constructor.
        super(dataBindingComponent, view, 0, (FragmentContainerView) objArr[1]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Reports every id as set while storing nothing.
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
     * Bit 1 keeps hasPendingBindings true until the next executeBindings pass clears it.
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
