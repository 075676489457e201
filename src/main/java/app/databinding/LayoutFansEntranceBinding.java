package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_fans_entrance, as the data-binding compiler makes it: the Me tab's fans entrance row; the badge shows the fan level, the text its label or expiry.
 */
public class LayoutFansEntranceBinding extends ShareEntranceBinding {
    private boolean mDirty;
    public final android.widget.TextView nicknameView;

    public LayoutFansEntranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutFansEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixvonex.module.fission_impl.fans.page.share_entrance.VIPImageView) bindings[1]);
        nicknameView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setNickname(String value) {
        nickname = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setVipFlag(java.lang.Boolean value) {
        vipFlag = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setAvatarUrl(String value) {
        avatarUrl = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setIsVip(java.lang.Boolean value) {
        isVip = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setFansLevel(int value) {
        fansLevel = value;
        mDirty = true;
        requestRebind();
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
        if (fansLevel != 0) vipImageView.setImageResource(fansLevel);
        vipImageView.setSelected(Boolean.TRUE.equals(isVip));
        // the expiry line for an expiring privilege, else the level's label
        nicknameView.setText(Boolean.TRUE.equals(vipFlag) ? nickname : avatarUrl);
    }
}
