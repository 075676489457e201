/*
 * Binds a FrameLayout root that contains a RecyclerView found by the clubList id. The short
 * constructor asks mapBindings for a two-slot array, with slot 0 the frame and slot 1 the list,
 * and hands it to the long constructor. The long constructor fills the base field, tags the views
 * and schedules a first pass. Dirty flags only record that a pass is pending: executeBindings
 * writes nothing to views, and setVariable accepts just the viewModel id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.fission_impl.club.ClubViewModel;

import fission.BindingVariables;
import fission.StringIds;
import fission.ViewIds;

public class ClubFrameBinding extends ClubBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Sends the clubList view id to slot 1 of the array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    public final FrameLayout frameLayout;

    static {
        sViewsWithIds.put(ViewIds.clubList, 1);
    }

    public ClubFrameBinding(DataBindingComponent bindingComponent, View root) {
        // The two slots hold the root frame and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ClubFrameBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RecyclerView) objects[1]);
        this.frameLayout = (FrameLayout) objects[0];
        this.frameLayout.setTag(frameLayout.getResources().getString(StringIds.clubRootTag));
        setRootTag(root);
        // Sets a nonzero flag, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ClubViewModel) value);
        } else {
            // An unknown id returns false so the caller can tell the variable was not handled.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the model: no flag is set and no rebind is requested, so views are not refreshed
     * by this call.
     */
    public void setViewModel(@androidx.annotation.Nullable ClubViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
