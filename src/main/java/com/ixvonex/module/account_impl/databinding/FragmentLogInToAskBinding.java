package com.ixvonex.module.account_impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.account_impl.BR;
import com.ixvonex.module.account_impl.R;
import com.ixvonex.module.account_impl.page.ask.LogInToAskDialogViewModel;

/**
 * Binding of fragment_log_in_to_ask, as the data-binding compiler makes it: the message text, and
 * the two buttons bound to the view model (not now: onLoginClick, sign in: onAskClick).
 */
public class FragmentLogInToAskBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.btnNotNow, 2);
        sViewsWithIds.put(R.id.btnLogIn, 3);
    }

    public final TextView tvContent;
    public final View btnNotNow;
    public final View btnLogIn;
    private LogInToAskDialogViewModel mVm;
    private long mDirtyFlags = -1L;

    public FragmentLogInToAskBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentLogInToAskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        tvContent = (TextView) bindings[1];
        btnNotNow = (View) bindings[2];
        btnLogIn = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(LogInToAskDialogViewModel vm) {
        mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.vm == variableId) {
            setVm((LogInToAskDialogViewModel) variable);
            return true;
        }
        return false;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final LogInToAskDialogViewModel vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
            btnNotNow.setOnClickListener(vm == null ? null : vm::onLoginClick);
            btnLogIn.setOnClickListener(vm == null ? null : vm::onAskClick);
        }
    }
}
