package com.ixvonex.module.account_impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.account_impl.page.account_manager.AccountManagerViewModel;

import ad.scene.FeedbackVariables;
import app.flexbox.FlexboxBinder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding of fragment_account_manager (the account manager page, set up by FlexItemConfig): slot 1
 * the title, slot 2 the rows, one item layout per entry of the view model's accounts, with the
 * view model as their item event.
 */
public class FragmentAccountManagerBinding extends ViewDataBinding {
    public final TextView title;
    public final FlexboxLayout flexContainer;
    private AccountManagerViewModel mViewModel;
    private int mItemLayout;
    private Function1<FlexboxLayout.LayoutParams, Unit> mChildParams;
    private long mDirtyFlags = -1L;

    public FragmentAccountManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentAccountManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        title = (TextView) bindings[1];
        flexContainer = (FlexboxLayout) bindings[2];
        root.setTag(null);
        title.setTag(null);
        flexContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (FeedbackVariables.item == variableId) {
            mViewModel = (AccountManagerViewModel) variable;
        } else if (FeedbackVariables.itemLayout == variableId) {
            mItemLayout = (Integer) variable;
        } else if (BR.childParams == variableId) {
            mChildParams = (Function1<FlexboxLayout.LayoutParams, Unit>) variable;
        } else {
            return variableId == FeedbackVariables.fragmentManager || variableId == FeedbackVariables.lifecycleOwner;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AccountManagerViewModel vm = mViewModel;
        LiveData<?> accounts = vm == null ? null : vm.getAccounts();
        LiveData<?> selected = vm == null ? null : vm.getSelectedAccounts();
        updateLiveDataRegistration(0, accounts);
        updateLiveDataRegistration(1, selected);
        if (vm != null) title.setText(vm.getTitle());
        FlexboxBinder.bindItems(flexContainer, vm == null ? null : vm.getAccounts().getValue(),
            vm == null ? null : (java.util.Set) vm.getSelectedAccounts().getValue(), vm, mItemLayout, false, mChildParams, null, null);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
}
