/*
 * Abstract data binding base for a share entrance layout. It holds one VIPImageView and five
 * variables: a nickname, an avatar URL, two Boolean flags and an int fans level. Subclasses supply
 * the setters, and the getters return the protected fields. The strings and Booleans start as
 * null, while fansLevel starts as 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class ShareEntranceBinding extends ViewDataBinding {

    // views
    public final com.ixvonex.module.fission_impl.fans.page.share_entrance.VIPImageView vipImageView;
    // variables
    protected String nickname;
    protected Boolean vipFlag;
    protected String avatarUrl;
    protected Boolean isVip;
    protected int fansLevel;

    public ShareEntranceBinding(Object _bindingComponent, View root, int localFieldCount
        , com.ixvonex.module.fission_impl.fans.page.share_entrance.VIPImageView vipImageView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.vipImageView = vipImageView;
    }

    public abstract void setNickname(String Nickname);
    public String getNickname() { return nickname; }
    public abstract void setVipFlag(java.lang.Boolean VipFlag);
    public Boolean getVipFlag() { return vipFlag; }
    public abstract void setAvatarUrl(String AvatarUrl);
    public String getAvatarUrl() { return avatarUrl; }
    public abstract void setIsVip(java.lang.Boolean IsVip);
    public Boolean getIsVip() { return isVip; }
    public abstract void setFansLevel(int FansLevel);
    public int getFansLevel() { return fansLevel; }

    /**
     * Binds an existing view with the default component through the deprecated overload, which
     * looks up the binding by the shareEntrance layout id.
     */
    public static ShareEntranceBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareEntranceBinding bind(View root, Object component) {
        return (ShareEntranceBinding) ViewDataBinding.bind(component, root, LayoutIds.shareEntrance);
    }

}
