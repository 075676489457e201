/*
 * Binds a clickable row, a LinearLayout with one TextView, to an OptionsTimerEntity and an
 * ItemEventHandler stored in the inherited callback field. Setting the item or handler sets a
 * dirty bit and requests a rebind. executeBindings writes the item's text and, after
 * invalidateAll, installs a ClickListener on the row. A click arrives in onItemClick, which looks
 * up the current handler and item at that moment and passes the clicked view and item on.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.flexbox.ItemEventHandler;
import app.playeroptions.OptionsTimerEntity;
import app.ui.listeners.ClickListener;

public class ClickableTextItemBinding extends ListItemBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * One listener instance for the binding's lifetime, using id 1 and this binding as callback.
     * It reads fresh state on each click, so it never needs replacing.
     */
    public final View.OnClickListener mCallback2;
    /**
     * Bits: 1 callback, 4 item, 8 invalidateAll. The selected flag has no bit of its own.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final TextView itemText;

    public ClickableTextItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Two views are mapped: slot 0 is the root row and slot 1 the label. There are no includes
        // and no views found by id.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public ClickableTextItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // No observed slots: nothing here is LiveData, and onFieldChange never handles a change.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) objArr[1];
        this.itemText = textView;
        textView.setTag(null);
        setRootTag(view);
        // Must exist before invalidateAll, since the first pass attaches it.
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // 52 is the callback, 71 the selected flag and 19 the item. An unknown id returns false.
        if (52 == i) {
            setItemClickHandler((ItemEventHandler) obj);
            return true;
        } else if (71 == i) {
            setSelected((Boolean) obj);
            return true;
        } else if (19 != i) {
            return false;
        } else {
            setItem((OptionsTimerEntity) obj);
            return true;
        }
    }

    /**
     * Bit 4 belongs to the text mask 12, so the label is re-read from the new item on the next
     * pass.
     */
    public void setItem(OptionsTimerEntity optionsTimerEntity) {
        this.item = optionsTimerEntity;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * Bit 1 is tested by no mask, so the pass changes no views. The next click simply sees the new
     * callback.
     */
    public void setItemClickHandler(ItemEventHandler<OptionsTimerEntity> itemEventHandler) {
        this.callback = itemEventHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * Plain store with no dirty bit and no rebind. Nothing in executeBindings reads the selected
     * flag.
     */
    public void setSelected(Boolean bool) {
        this.selected = bool;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str2 = null;
        OptionsTimerEntity optionsTimerEntity2 = this.item;
        // Mask 12 combines item (4) and invalidate (8). With a null item the label receives null
        // and shows nothing.
        long j2 = j & 12;
        if (j2 != 0 && optionsTimerEntity2 != null) {
            str2 = optionsTimerEntity2.getText();
        }
        // Only invalidateAll sets bit 8, so the listener is installed on the initial pass rather
        // than on each item change.
        if ((j & 8) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback2);
        }
        if (j2 != 0) {
            TextViewBindingAdapter.setText(this.itemText, str2);
        }
    }

    /**
     * A null callback makes the click a no-op. The item, even if null, is forwarded unchanged.
     */
    @Override // app.ui.listeners.ClickListener.ClickCallback
    public final void onItemClick(int i, View view) {
        ItemEventHandler<OptionsTimerEntity> itemEventHandler = this.callback;
        OptionsTimerEntity optionsTimerEntity = this.item;
        if ((itemEventHandler != null) == true) {
            itemEventHandler.onItemViewClick(view, optionsTimerEntity);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Bit 8 alone covers both the listener mask and the text mask 12, so one pass fully
     * initializes the row.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
