/*
 * Concrete binding for the channel home layout. The constructor maps the inflated views into a
 * three-slot array, clears their binding tags and calls invalidateAll, which sets bit 0x2 and
 * requests a rebind. executeBindings then applies the refresh colors once for each such
 * invalidation. No observable values are registered, so the view model setter is the only input,
 * and it triggers no rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.channel_impl.page.home.ChannelHomeViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

import channel.BR;
import channel.ContainerIds;
import app.music.ColorIds;

public class ChannelHomeBindingImpl extends ChannelHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is looked up by id, landing in slot 2; the root layout and the
        // refresh layout fill slots 0 and 1.
        sViewsWithIds.put(ContainerIds.recyclerView, 2);
    }

    public ChannelHomeBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
        return;
    }

    public ChannelHomeBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] array) {
        // Zero observed fields is why onFieldChange can return false for every call.
        super(component, view, 0, (RecyclerView) array[2], (PagerSwipeRefreshLayout) array[1]);
        this.rootLayout = (ConstraintLayout) array[0];
        ((ConstraintLayout) this.rootLayout).setTag(null);
        ((PagerSwipeRefreshLayout) this.refreshLayout).setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flags with 0x2, the only bit executeBindings tests.
        invalidateAll();
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows it was
        // ignored.
        if (BR.viewModel == variableId) {
            setViewModel((ChannelHomeViewModel) value);
            handled = true;
        }
        return handled;
    }

    /**
     * Stores the model with no dirty bit and no rebind; executeBindings does not read it.
     */
    public void setViewModel(ChannelHomeViewModel viewModel) {
        this.viewModel = viewModel;
        return;
    }

    @Override
    public void executeBindings() {
        long localMDirtyFlags;
        // Copying and zeroing under the lock keeps any bit set during a pass for the next pass
        // instead of losing it.
        synchronized (this) {
            localMDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x2 is nonzero, so the color
        // list is reloaded from ColorIds.refresh_colors.
        if ((localMDirtyFlags & 0x2) != 0) {
            ((PagerSwipeRefreshLayout) this.refreshLayout).setColorSchemeColors(getColorFromResource(((PagerSwipeRefreshLayout) this.refreshLayout), ColorIds.refresh_colors));
        }
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
