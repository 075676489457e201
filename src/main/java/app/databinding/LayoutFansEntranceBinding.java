package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_fans_entrance, as the data-binding compiler makes it: the Me tab's fans entrance row; the avatar badge shows the fan state, the text the nickname.
 */
public class LayoutFansEntranceBinding extends ShareEntranceBinding {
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
        requestRebind();
    }

    @Override
    public void setVipFlag(java.lang.Boolean value) {
        vipFlag = value;
        requestRebind();
    }

    @Override
    public void setAvatarUrl(String value) {
        avatarUrl = value;
        requestRebind();
    }

    @Override
    public void setIsVip(java.lang.Boolean value) {
        isVip = value;
        requestRebind();
    }

    @Override
    public void setFansLevel(int value) {
        fansLevel = value;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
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
        vipImageView.setVip(Boolean.TRUE.equals(isVip), fansLevel);
        nicknameView.setText(nickname);
    }
}
