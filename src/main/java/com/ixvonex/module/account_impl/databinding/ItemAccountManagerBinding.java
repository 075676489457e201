package com.ixvonex.module.account_impl.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accountmanager.AccountManagerEntity;
import app.flexbox.FlexboxVariables;
import app.flexbox.ItemEventHandler;

/**
 * Binding of item_account_manager (one row of the account manager page): slot 1 the entry's icon,
 * slot 2 its text; a click on the row goes to the item event's onItemViewClick with the entry.
 */
public class ItemAccountManagerBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView text;
    private AccountManagerEntity mItem;
    private ItemEventHandler<AccountManagerEntity> mEvent;
    private long mDirtyFlags = -1L;

    public ItemAccountManagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemAccountManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        icon = (ImageView) bindings[1];
        text = (TextView) bindings[2];
        root.setTag(null);
        icon.setTag(null);
        text.setTag(null);
        setRootTag(root);
        root.setOnClickListener(v -> {
            if (mEvent != null && mItem != null) mEvent.onItemViewClick(v, mItem);
        });
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        if (FlexboxVariables.item == variableId) {
            mItem = (AccountManagerEntity) variable;
        } else if (FlexboxVariables.event == variableId) {
            mEvent = (ItemEventHandler<AccountManagerEntity>) variable;
        } else {
            return FlexboxVariables.pitchOn == variableId;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        AccountManagerEntity item = mItem;
        if (item != null) {
            icon.setImageResource(item.getIconDrawable());
            text.setText(item.getText());
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
