/*
 * Concrete binding for the custom timer layout: the root ConstraintLayout is slot 0, and ten views
 * found by id fill slots 1 to 10. The constructor passes those views to
 * FragmentMoreOptionsTimerCustomBinding in that class's parameter order. setVariable accepts three
 * variables, a FragmentManager, a Fragment and the timer view model, and simply stores them.
 * executeBindings writes nothing to the views and only clears the flag that invalidateAll set.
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

public class TimerDialogAltBinding extends FragmentMoreOptionsTimerCustomBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These slot numbers decide which array index mapBindings fills for each id, and the
        // constructor's casts depend on them.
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

    public TimerDialogAltBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public TimerDialogAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in its parameter order; for example, slot 10 (tvConfirmBottom) is
        // the second argument and slot 2 (tvTitle) the sixth.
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
            // Bit 8 is the only bit set, and hasPendingBindings stays true until executeBindings
            // zeroes it.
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
        // Ids 34, 36 and 108 are accepted, and each value is cast to its setter's type, so a wrong
        // type throws ClassCastException; any other id returns false.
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
        // The setters below only store the value; they neither set a dirty bit nor request a
        // rebind.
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
