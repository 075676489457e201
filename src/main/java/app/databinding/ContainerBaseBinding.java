/*
 * Abstract data binding base for a container layout that has no views or variables of its own; its
 * static helpers look up the binding attached to an existing root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class ContainerBaseBinding extends ViewDataBinding {

    public ContainerBaseBinding(Object _bindingComponent, View root, int localFieldCount) {
        super(_bindingComponent, root, localFieldCount);
    }


    @Deprecated
    public static ContainerBaseBinding bind(View root, Object component) {
        return (ContainerBaseBinding) ViewDataBinding.bind(component, root, LayoutIds.containerBase);
    }

    /**
     * Binds an already built view with the default binding component through the deprecated
     * overload; no layout is inflated here.
     */
    public static ContainerBaseBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
}
