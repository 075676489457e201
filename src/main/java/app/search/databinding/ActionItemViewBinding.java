/*
 * Binds one action item, a frame holding an icon and a title. Each setter stores its variable,
 * sets that variable's dirty bit and requests a rebind. executeBindings later takes the flags and
 * zeroes them under the lock, then updates only the views whose bits are set. The enabled flag
 * picks the icon, the entity supplies the title text, and a click on the frame goes to the item
 * handler together with the current entity. invalidateAll sets 0x8, which every view update also
 * tests, so the first pass binds everything.
 */
package app.search.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import res.BindingKeys;
import res.IconRes;

import callback.BindingClickListener;

import androidx.core.content.ContextCompat;

import search.filter.SearchLittleFilterEntity;

import androidx.databinding.DataBindingComponent;

public class ActionItemViewBinding extends ActionItemBinding implements BindingClickListener.ClickListener  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;


    public final FrameLayout rootLayout;
    public final ImageView iconView;

    public final TextView titleView;

    public final View.OnClickListener clickListener;

    /**
     * Dirty bits are 0x1 for the handler, 0x2 for enabled, 0x4 for the entity and 0x8 for a full
     * rebind. They are read and written only under this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ActionItemViewBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots, which the constructor reads by index: 0 is the root
        // frame, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActionItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);

        // The listener is created once here, and the first executeBindings (bit 0x8) attaches it
        // to the frame. It calls back into onClick below.
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id this binding does not handle, so the caller can tell that the
        // variable was not taken.
        boolean variableSet = true;
        if (BindingKeys.items == variableId) {
            setActionItems((ItemEventHandler) variable);
        } else if (BindingKeys.enabled == variableId) {
            setEnabled((Boolean) variable);
        } else if (BindingKeys.entity == variableId) {
            setActionViewModel((SearchLittleFilterEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActionViewModel(SearchLittleFilterEntity actionViewModel) {
        this.actionViewModel = actionViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingKeys.entity);
        super.requestRebind();
    }

    /**
     * Bit 0x1 drives no view update. onClick reads this field when a click happens, so a new
     * handler works without a rebind.
     */
    public void setActionItems(ItemEventHandler<SearchLittleFilterEntity> actionItems) {
        this.actionItems = actionItems;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingKeys.items);
        super.requestRebind();
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingKeys.enabled);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean enabledObject = enabled;
        SearchLittleFilterEntity viewModelObject = actionViewModel;

        boolean boxingUnboxEnabledObject = false;
        String viewModelGetTextResult = null;
        Drawable dataBindingUtilConvertBooleanToDynamicDrawable = null;
        // 0xa is enabled (0x2) or full rebind (0x8). Example: setEnabled(false) alone leaves flags
        // 0x2. Then 0x2 & 0xa is nonzero, so the disabled icon is loaded, while 0x2 & 0xc is zero,
        // so the title stays as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null Boolean into false, so a missing flag shows the disabled
            // icon.
            boxingUnboxEnabledObject = ViewDataBinding.safeUnbox(enabledObject);
            if ((dirtyFlags & 0xaL) != 0) {
                if (boxingUnboxEnabledObject) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // pick the icon for the enabled or disabled state
            dataBindingUtilConvertBooleanToDynamicDrawable = boxingUnboxEnabledObject
                    ? ContextCompat.getDrawable(this.iconView.getContext(), IconRes.enabledIcon)
                    : ContextCompat.getDrawable(this.iconView.getContext(), IconRes.disabledIcon);

        }
        // 0xc is entity (0x4) or full rebind. With a null entity the title is set to null.
        if ((dirtyFlags & 0xcL) != 0) {

            if (viewModelObject != null) {
                // read viewModel.getText()
                viewModelGetTextResult = viewModelObject.getText();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full rebind, since the listener object itself
            // never changes.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, dataBindingUtilConvertBooleanToDynamicDrawable);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelGetTextResult);
        }
    }

    @Override
    public final void onClick(int position, View view) {
        // Both fields are read at click time. With no handler the click is dropped, and a null
        // entity is passed on unchanged.
        ItemEventHandler<SearchLittleFilterEntity> actionItemsObject = actionItems;
        boolean actionItemsJavaLangObjectNull = false;
        SearchLittleFilterEntity actionViewModelObject = actionViewModel;

        actionItemsJavaLangObjectNull = (actionItemsObject) != (null);
        if (actionItemsJavaLangObjectNull) {
            actionItemsObject.onItemViewClick(view, actionViewModelObject);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change ever arrives
        // here.
        return false;
    }
}
