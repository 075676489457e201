/*
 * Abstract data-binding base that only adds a SplashViewModel field for a subclass to fill; it
 * declares no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welsabex.ixvonex.splash.SplashViewModel;

public abstract class SplashBaseBinding extends ViewDataBinding {
    public SplashViewModel splashViewModel;

    public SplashBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
