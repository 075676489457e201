package account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/**
 * Binding of layout_account_guest, the Me tab's account row for a guest: the avatar drawable and
 * the row type the item sets.
 */
public class AccountGuestBinding extends ViewDataBinding {
    public final ImageView avatarView;
    private boolean mDirty = true;
    private int mAvatar;
    private int mType;

    public AccountGuestBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        avatarView = root.findViewById(R.id.account_avatar);
    }

    public static AccountGuestBinding inflate(View root) {
        return new AccountGuestBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public void setAvatar(int avatar) {
        mAvatar = avatar;
        mDirty = true;
        requestRebind();
    }

    public int getAvatar() {
        return mAvatar;
    }

    public void setType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (mAvatar != 0) avatarView.setImageResource(mAvatar);
    }
}
