/*
 * Binds a layout made of a root linear layout and a frame. A view model can be set through
 * setVariable, but it is only stored: no dirty bit is raised, and executeBindings just clears the
 * flags, so the views never read it. The only pending work is the 0x2 bit set by invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.download.DownloadViewModel;

import androidx.databinding.DataBindingComponent;

public class DownloadFrameBinding extends DownloadBaseBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The frame has no binding expression, so it is found by id into slot 1; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.frame, 1);
    }

    public final LinearLayout rootLayout;

    /**
     * Starts at all ones, but the constructor's invalidateAll sets it to 0x2 before any pass.
     */
    public long mDirtyFlags = -1;

    public DownloadFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public DownloadFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (108 == variableId) {
            setViewModel((DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without raising a dirty bit, requesting a rebind or notifying property 108.
     */
    public void setViewModel(DownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings turns false after it.
            mDirtyFlags = 0;
        }
    }
}
