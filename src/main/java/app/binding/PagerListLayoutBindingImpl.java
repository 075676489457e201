/*
 * Binds a page layout whose only dynamic step is setting the swipe refresh colors. No variables
 * exist, so dirty bit 0x1 is used only as the full-refresh marker set by invalidateAll.
 * executeBindings applies the colors whenever that bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import app.selvotro.RecyclerBindings;

import androidx.databinding.DataBindingComponent;

import app.music.ColorIds;
import musicres.ViewIds;

public class PagerListLayoutBindingImpl extends PagerListLayoutBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view has no binding tag, so it is found by id and placed in slot 2. Slot 1
        // holds the refresh layout and slot 0 the root.
        sViewsWithIds.put(ViewIds.recycler_view, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PagerListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PagerListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (PagerSwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
            
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // This layout declares no variables, so nothing is stored, and true is returned for any
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The bit is set only by invalidateAll, which the constructor calls, so the colors are
        // applied on the first binding pass. The color is resolved from the resource through the
        // refresh layout view.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, ColorIds.refresh_colors));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // After this, hasPendingBindings reports true until executeBindings clears the bit.
            this.dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


}
