/*
 * Binds a search screen. setQuery stores the query, sets bit 0x1 and requests a rebind.
 * executeBindings then writes that query into the empty-state text view. Bit 0x2 is the full
 * refresh set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.music_impl.view.NoSlidingConflictRecyclerView;

import app.binding.TextBindingAdapter;

import androidx.databinding.DataBindingComponent;

import com.ixvonex.extractor.host.host_interface.BR;
import musicres.ViewIds;

public class SearchBindingImpl extends SearchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler has no binding tag and is located by id into slot 2. Slot 1 is the empty
        // view and slot 0 the root linear layout.
        sViewsWithIds.put(ViewIds.recycler_view, 2);
    }
    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NoSlidingConflictRecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView.setTag(null);
            
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.query == variableId) {
            setQuery((String) variable);
        }
        else {
            // Any id other than query returns false, which signals that the variable is not part
            // of this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    public void setQuery(String query) {
        
        this.mQuery = query;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        
        notifyPropertyChanged(BR.query);
        
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            // The snapshot and the reset share one lock, so a query set during binding raises the
            // bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String query = mQuery;


        // Mask 0x3 is the query bit or the full refresh. For example, the constructor's
        // invalidateAll gives 0x2, so the current query, null at first, is written before any
        // setQuery call.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.emptyView, query);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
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
