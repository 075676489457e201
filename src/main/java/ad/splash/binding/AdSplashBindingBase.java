/*
 * Abstract ViewDataBinding parent that forwards its constructor arguments to the superclass and
 * holds the public viewModel field that AdSplashBinding sets.
 */
package ad.splash.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.AdSplashViewModel;

public abstract class AdSplashBindingBase extends ViewDataBinding {
    public AdSplashBindingBase(Object bindingComponent, View root, int index) {
        super(bindingComponent, root, index);
    }

    public AdSplashViewModel viewModel;

}
