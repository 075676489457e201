/*
 * Abstract data binding base for a header layout. It holds an avatar, a title and left and right
 * containers, plus two click-listener variables and a public hint string. Concrete subclasses
 * implement the setters. The getters return the protected listener fields, which start as null;
 * hintText has no getter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fission.LayoutIds;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView avatarView;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;
    public final android.widget.TextView titleView;
    // variables
    protected android.view.View.OnClickListener rightClickListener;
    protected android.view.View.OnClickListener leftClickListener;
    public java.lang.String hintText;

    public ItemHeaderBinding(Object _bindingComponent, View root, int localFieldCount
        , android.widget.ImageView avatarView
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView titleView
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleView = titleView;
    }

    public abstract void setRightClickListener(android.view.View.OnClickListener RightClickListener);
    public android.view.View.OnClickListener getRightClickListener() { return rightClickListener; }
    public abstract void setLeftClickListener(android.view.View.OnClickListener LeftClickListener);
    public android.view.View.OnClickListener getLeftClickListener() { return leftClickListener; }
    public abstract void setHint(java.lang.String Hint);

    /**
     * Binds an existing view with the default component through the deprecated overload, which
     * looks up the binding by the itemHeader layout id.
     */
    public static ItemHeaderBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHeaderBinding bind(View root, Object component) {
        return (ItemHeaderBinding) ViewDataBinding.bind(component, root, LayoutIds.itemHeader);
    }

}
