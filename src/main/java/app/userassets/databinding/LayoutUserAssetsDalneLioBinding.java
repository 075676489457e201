package app.userassets.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.user_assets_impl.page.user_assets.UserAssetsViewModel;

import bindingadapters.ViewAdapters;

/**
 * The binding of layout_user_assets_login_guide (the mapper's class for it): the library page's
 * sign-in guide, shown while signed out; a tap opens the account screen (onLoginClick).
 */
public class LayoutUserAssetsDalneLioBinding extends UserAssetsGuideBindingBase implements View.OnClickListener {
    private long dirtyFlags = -1L;

    public LayoutUserAssetsDalneLioBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(UserAssetsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void onClick(View view) {
        if (viewModel != null) viewModel.onLoginClick(view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        UserAssetsViewModel viewModel = this.viewModel;
        ViewAdapters.setVisible(getRoot(), viewModel != null && !viewModel.isLogin());
        getRoot().setOnClickListener(this);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
