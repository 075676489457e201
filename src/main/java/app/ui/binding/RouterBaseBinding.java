/*
 * Abstract data-binding base holding a RouterViewModel field, which RouterBinding's setViewModel
 * fills; it declares no views.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.cydetro.tuber.ptoapp.router.RouterViewModel;

public abstract class RouterBaseBinding extends ViewDataBinding {
    public RouterViewModel routerViewModel;

    public RouterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
