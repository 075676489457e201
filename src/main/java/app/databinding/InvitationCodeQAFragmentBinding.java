/*
 * Concrete binding whose layout is a single FragmentContainerView. With no id table, mapBindings
 * returns one slot, which the constructor passes to the base as the container. setVariable routes
 * the viewModel id to setViewModel and rejects every other id. The dirty flags only mark a pending
 * pass, which executeBindings clears without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAActivityModel;

import fission.BindingVariables;

public class InvitationCodeQAFragmentBinding extends InvitationCodeQABinding {
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public InvitationCodeQAFragmentBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public InvitationCodeQAFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] objects) {
        super(bindingComponent, root, 0, (androidx.fragment.app.FragmentContainerView) objects[0]
                );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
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
            // This makes hasPendingBindings true until executeBindings runs.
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
            // A value of another type throws ClassCastException, and null is accepted and clears
            // the model.
            setViewModel((com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAActivityModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model without setting a flag or requesting a rebind.
     */
    public void setViewModel(@androidx.annotation.Nullable InvitationCodeQAActivityModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
