/*
 * Binds a CaptionEntity to a clickable row: the item's text goes into titleView, and a tap on the
 * container passes the view and the item to the ItemEventHandler callback. setItem marks 0x4 and
 * setCallback marks 0x1, and invalidateAll sets 0x8. executeBindings writes the text on 0x4 or 0x8
 * and attaches the listener on 0x8 only.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.playeroptions.CaptionEntity;
import app.ui.listeners.ClickListener;

public class TextItemBinding extends AbstractSelectionBinding implements ClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final TextView titleView;
    public final LinearLayout container;
    public final View.OnClickListener clickListener;
    /**
     * 0x1 means the callback was set, 0x4 the item and 0x8 a full refresh. Read and written under
     * this object's monitor.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDED_LAYOUTS = null;
        VIEWS_WITH_IDS = null;
    }

    public TextItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Two views are mapped: index 0 is the container and 1 the titleView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root
                , 2, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public TextItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root
            , final Object[] bindings) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        (this.container = (LinearLayout)bindings[0]).setTag(null);
        (this.titleView = (TextView)bindings[1]).setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean handled = true;
        // Id 52 sets the callback, 71 the selected flag and 19 the item; any other id returns
        // false.
        if (52 == variableId) {
            this.setCallback((ItemEventHandler<CaptionEntity>)variable);
        }
        else if (71 == variableId) {
            this.setSelected((Boolean)variable);
        }
        else if (19 == variableId) {
            this.setItem((CaptionEntity)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    public void setItem(final CaptionEntity selectedItem) {
        this.selectedItem = selectedItem;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setCallback(final ItemEventHandler<CaptionEntity> itemList) {
        this.itemList = itemList;
        synchronized (this) {
            // No mask in executeBindings tests 0x1, because the callback is read only when a click
            // arrives, so changing it needs no view update.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setSelected(final Boolean selected) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings does
        // not read it.
        this.selected = selected;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final CaptionEntity selectedItem = this.selectedItem;
        String getText = null;
        // Example: after setItem alone the flags are 0x4, so the text is re-set but the listener
        // is not re-attached. A null item clears the text.
        if ((dirtyFlags & 0xCL) != 0x0L && selectedItem != null) {
            getText = selectedItem.getText();
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, getText);
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        final ItemEventHandler<CaptionEntity> itemList = this.itemList;
        final CaptionEntity selectedItem = this.selectedItem;
        if (itemList != null) {
            // The item is passed as it is, null included when none has been set.
            itemList.onItemViewClick(view, selectedItem);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8, which triggers both the text write and the listener
            // attachment.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
