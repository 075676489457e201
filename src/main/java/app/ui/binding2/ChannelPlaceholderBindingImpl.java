/*
 * Holds the placeholder views with nothing to bind: executeBindings only clears the dirty flags,
 * so the binding gives typed access to the frame and icon.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import channel.ContainerIds;

public class ChannelPlaceholderBindingImpl extends app.ui.binding2.ChannelPlaceholderBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The icon is located by its view id at index 1 rather than by a binding tag.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ContainerIds.icon, 1);
    }
    public long mDirtyFlags = -1L;

    public ChannelPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the frame and index 1 is the icon, found through viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ChannelPlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Only the frame clears its tag, since the icon was found by id.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
