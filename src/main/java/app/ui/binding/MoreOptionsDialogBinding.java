/*
 * Binds a dialog layout whose root ConstraintLayout holds a fragment container found by id. Its
 * three variables, the view model, fragment manager and fragment, are only stored in the inherited
 * fields; setting them marks nothing dirty and requests no rebind. executeBindings writes no views
 * and only clears the bit that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsDialogViewModel;

public class MoreOptionsDialogBinding extends MoreOptionsBindingBase {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The nav_host_fragment container is found by id at slot 1.
        sparseIntArray.put(R.id.nav_host_fragment, 1);
    }

    public MoreOptionsDialogBinding(DataBindingComponent dataBindingComponent, View view) {
        // 2 is the view count: the root and the fragment container.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public MoreOptionsDialogBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root, used as contentLayout. 0 observed slots.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (FragmentContainerView) objArr[1]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 108, 34 and 36 select the view model, fragment manager and fragment, and all three
        // return true. Unknown ids return false.
        if (108 == i) {
            setViewModel((MoreOptionsDialogViewModel) obj);
        } else if (34 == i) {
            setFragmentManager((FragmentManager) obj);
        } else if (36 != i) {
            return false;
        } else {
            setFragment((Fragment) obj);
        }
        return true;
    }

    /**
     * Plain store. executeBindings never reads these fields, so setting them changes no views.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public void setFragment(Fragment fragment) {
        this.mFragment = fragment;
    }

    public void setViewModel(MoreOptionsDialogViewModel moreOptionsDialogViewModel) {
        this.viewModel = moreOptionsDialogViewModel;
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
     * 8 is the only bit ever set. It just keeps hasPendingBindings true until the next pass clears
     * it.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
