package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import callback.ClickHandler;
import com.ixvonex.extractor.host.host_interface.BR;
import history.HistoryOptionBean;

/**
 * Binding of layout_history_option_item: one option row of the history option panels. The root
 * shows the option's title and forwards clicks to itemEvent. Bits: 1 itemEvent, 2 item, 4 full
 * rebind.
 */
public class LayoutHistoryOptionItemBinding extends ViewDataBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    public final TextView mboundView0;
    public HistoryOptionBean mItem;
    public ItemEventHandler<HistoryOptionBean> mItemEvent;
    public Boolean mPitchOn;

    public LayoutHistoryOptionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    public LayoutHistoryOptionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        this.mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.itemEvent == variableId) {
            setItemEvent((ItemEventHandler<HistoryOptionBean>) variable);
        } else if (BR.item == variableId) {
            setItem((HistoryOptionBean) variable);
        } else if (BR.pitchOn == variableId) {
            // Only stored: nothing in this layout reads it.
            this.mPitchOn = (Boolean) variable;
        } else {
            return false;
        }
        return true;
    }

    public void setItem(HistoryOptionBean item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setItemEvent(ItemEventHandler<HistoryOptionBean> itemEvent) {
        this.mItemEvent = itemEvent;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemEvent);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HistoryOptionBean item = this.mItem;
        if ((dirtyFlags & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }
        // The title is a string resource; a null item clears the row.
        if ((dirtyFlags & 6) != 0) {
            if (item != null) {
                this.mboundView0.setText(item.getText());
            } else {
                this.mboundView0.setText(null);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ItemEventHandler<HistoryOptionBean> itemEvent = this.mItemEvent;
        HistoryOptionBean item = this.mItem;
        // Clicks are dropped while no handler or item is set.
        if (itemEvent != null && item != null) {
            itemEvent.onItemViewClick(view, item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
