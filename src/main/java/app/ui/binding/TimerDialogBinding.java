/*
 * Binds the custom timer layout with the root ConstraintLayout in slot 0 and slots 1 to 10 taken
 * from the id map. The constructor hands those views to FragmentMoreOptionsTimerCustomBinding in
 * its parameter order. setVariable stores a FragmentManager, a Fragment or the timer view model
 * according to the id. executeBindings only resets the dirty flags and leaves every view
 * untouched.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.wheelview.WheelView;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsTimerCustomViewModel;

public class TimerDialogBinding extends FragmentMoreOptionsTimerCustomBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each value is the index that mapBindings uses for that id, and the constructor's casts
        // assume these numbers.
        sparseIntArray.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvConfirmTop, 3);
        sViewsWithIds.put(R.id.vSelectDecor, 4);
        sViewsWithIds.put(R.id.wheelLayout, 5);
        sViewsWithIds.put(R.id.wvHour, 6);
        sViewsWithIds.put(R.id.tvHour, 7);
        sViewsWithIds.put(R.id.wvMin, 8);
        sViewsWithIds.put(R.id.tvMin, 9);
        sViewsWithIds.put(R.id.tvConfirmBottom, 10);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    public TimerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 covers the root and the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TimerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameters take slots out of order: tvConfirmTop is slot 3, tvHour slot 7, wvHour
        // slot 6 and wvMin slot 8.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[2], (View) bindings[4], (LinearLayout) bindings[5], (WheelView) bindings[6], (WheelView) bindings[8]);
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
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
            // Only bit 8 is set, so the next executeBindings sees a nonzero value and zeroes it.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 34 expects a FragmentManager, 36 a Fragment and 108 a
        // MoreOptionsTimerCustomViewModel; a mismatched value throws at the cast, and other ids
        // return false.
        if (34 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (36 == variableId) {
            setFragment((Fragment) variable);
        } else if (108 != variableId) {
            return false;
        } else {
            setViewModel((MoreOptionsTimerCustomViewModel) variable);
        }
        return true;
    }

    public void setFragmentManager(FragmentManager fragmentManager2) {
        // Stores the value without marking anything dirty, so this call causes no rebind.
        this.fragmentManager = fragmentManager2;
    }

    public void setFragment(Fragment fragment2) {
        this.fragment = fragment2;
    }

    public void setViewModel(MoreOptionsTimerCustomViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
