package app.userassets.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;

import userassets.LibraryBindingVariables;

public abstract class DalneLioBinding
    extends ViewDataBinding
{

    public DalneLioBinding(Object bindingComponent, View root, int viewId)
    {
        super(bindingComponent, root, viewId);
    }

    /**
     * Uses the default binding component.
     */
    public static DalneLioBinding inflate(View root)
    {
        return inflate(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DalneLioBinding inflate(View root, Object component)
    {
        // Binds root against the frameLayout id. The result must be a DalneLioBinding, or the
        // cast throws ClassCastException.
        return (DalneLioBinding) ViewDataBinding.bind(component, root, LibraryBindingVariables.frameLayout);
    }
}
