package com.ixvonex.module.account_impl.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.account_impl.BR;

/**
 * Binding of activity_account (AccountActivity): the frame that holds the account navigation
 * host; it takes the page's view model and fragment manager and binds no view of its own.
 */
public class ActivityAccountBinding extends ViewDataBinding {
    private Object mViewModel;
    private Object mFragmentManager;

    public ActivityAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = variable;
        } else if (BR.fragmentManager == variableId) {
            mFragmentManager = variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
