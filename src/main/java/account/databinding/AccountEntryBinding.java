package account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/** Binding of layout_account_entry, the Me tab's account row while the account's info is not loaded. */
public class AccountEntryBinding extends ViewDataBinding {

    public AccountEntryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static AccountEntryBinding inflate(View root) {
        return new AccountEntryBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
