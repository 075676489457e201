package account.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;
import com.bumptech.glide.Glide;

/**
 * Binding of layout_account_user_info, the Me tab's account row when signed in: the avatar loaded
 * from its address, the account's name and mail.
 */
public class AccountUserInfoBinding extends ViewDataBinding {
    public final ImageView avatarView;
    private boolean mDirty = true;
    public final TextView nameView;
    public final TextView mailView;
    private String mAvatar;
    private String mName;
    private String mMail;

    public AccountUserInfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        avatarView = root.findViewById(R.id.account_avatar);
        nameView = root.findViewById(R.id.account_name);
        mailView = root.findViewById(R.id.account_mail);
    }

    public static AccountUserInfoBinding inflate(View root) {
        return new AccountUserInfoBinding(DataBindingUtil.getDefaultComponent(), root);
    }

    public void setAvatar(String avatar) {
        mAvatar = avatar;
        mDirty = true;
        requestRebind();
    }

    public void setName(String name) {
        mName = name;
        mDirty = true;
        requestRebind();
    }

    public void setMail(String mail) {
        mMail = mail;
        mDirty = true;
        requestRebind();
    }

    public String getAvatar() {
        return mAvatar;
    }

    public String getName() {
        return mName;
    }

    public String getMail() {
        return mMail;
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
        nameView.setText(mName);
        mailView.setText(mMail);
        if (mAvatar != null && !mAvatar.isEmpty()) Glide.with(avatarView).load(mAvatar).circleCrop().into(avatarView);
    }
}
