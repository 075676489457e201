package com.ixvonex.module.account_impl.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ixvonex.module.account_impl.BR;
import com.ixvonex.module.account_impl.page.login.LoginViewModel;

import progressbinding.ProgressWebviewBinding;

/**
 * Binding of fragment_login (the sign-in page): slot 1 the page title (the view model's title),
 * slot 2 the included progress web view, given the view model as its page callbacks and the
 * fragment as its lifecycle owner.
 */
public class FragmentLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    static {
        sIncludes.setIncludes(0, new String[]{"layout_progress_webview"}, new int[]{2},
            new int[]{com.ixvonex.module.webview_business.R.layout.layout_progress_webview});
    }

    public final TextView title;
    public final ProgressWebviewBinding progressWebView;
    private LoginViewModel mViewModel;
    private Fragment mFragment;
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private FragmentLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        title = (TextView) bindings[1];
        progressWebView = (ProgressWebviewBinding) bindings[2];
        setContainedBinding(progressWebView);
        root.setTag(null);
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            mViewModel = (LoginViewModel) variable;
        } else if (BR.fragment == variableId) {
            mFragment = (Fragment) variable;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressWebView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            LoginViewModel vm = mViewModel;
            if (vm != null) title.setText(vm.getTitle());
            progressWebView.setViewModel(vm);
            progressWebView.setOwner(mFragment);
        }
        ViewDataBinding.executeBindingsOn(progressWebView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        progressWebView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return progressWebView.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
