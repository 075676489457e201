/*
 * Binds a list page whose only dynamic work is applying refresh colors to the swipe refresh
 * layout. There are no variables, so the only dirty bit is 0x1, which invalidateAll sets.
 * executeBindings therefore applies the colors once per full refresh.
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

public class PagerListBindingImpl extends PagerListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The list has no binding tag and is found by id, landing in slot 2 of three. Slot 1 is
        // the refresh layout and slot 0 the root.
        sViewsWithIds.put(ViewIds.list_view, 2);
    }
    // views
    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PagerListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PagerListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // No variables are declared here, so nothing is stored, and every id yields true.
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

        // Runs only after invalidateAll, which the constructor calls, so the colors are set on the
        // first binding pass. The color value is resolved from the resource through the refresh
        // layout view.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerBindings.setRefreshColors(this.refreshLayout, ViewDataBinding.getColorFromResource(this.refreshLayout, ColorIds.refresh_colors));
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the single bit is enough to make hasPendingBindings report true until the
            // next pass clears it.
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
