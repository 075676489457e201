/*
 * Binding for a layout whose only mapped view is a root FrameLayout, with no variables or observed
 * fields. A single dirty bit tracks whether a rebind is owed. invalidateAll sets it and requests a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports it.
 */
package app.userassets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FrameBindingImpl
    extends DalneLioBinding
{

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final FrameLayout mboundView0;
    public long mDirtyFlags = -1;

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings fills one slot, index 0, with the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public FrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Zero local fields are registered, which matches onFieldChange returning false.
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout-binding tag on the root once it has been mapped.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();  // update bindings
    }
    @Override
    public boolean setVariable(int unused_viewId, Object unused_variable)
    {
        // Every variable id is reported as accepted, though none is stored.
        return true;
    }

    @Override
    public void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0)
            {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int unused_localFieldId, Object unused_var, int unused_fieldId)
    {
        return false;
    }
}
