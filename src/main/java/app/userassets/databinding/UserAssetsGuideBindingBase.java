/*
 * Abstract binding for the included login-guide layout. UserAssetsBindingImpl calls setViewModel
 * with the page's view model whenever bit 1 or 4 is dirty.
 */
package app.userassets.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.user_assets_impl.page.user_assets.UserAssetsViewModel;

public abstract class UserAssetsGuideBindingBase
    extends ViewDataBinding
{

    public UserAssetsGuideBindingBase(Object bindingComponent, View root, int viewId)
    {
        super(bindingComponent, root, viewId);
    }

    public UserAssetsViewModel viewModel;

    public abstract void setViewModel(UserAssetsViewModel viewModel);
}
