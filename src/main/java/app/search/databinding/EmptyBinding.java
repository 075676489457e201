/*
 * Abstract base for the empty layout's binding, with static helpers that bind an already inflated
 * view using the default component.
 */
package app.search.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import res.LayoutIdConstants;

import androidx.databinding.DataBindingUtil;

public abstract class EmptyBinding extends ViewDataBinding {
    
    public EmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    
    public static EmptyBinding bindEmpty(View root) {
        return bindEmptyInternal(root, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static EmptyBinding bindEmptyInternal(View root, Object component) {
        // The cast throws if the view's layout does not produce an EmptyBinding.
        return (EmptyBinding)bind(component, root, LayoutIdConstants.empty);
    }
}
