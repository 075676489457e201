package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_vip_club_invite, as the data-binding compiler makes it: the club's invite row; the hint is its title, the invite button and the right part take their taps.
 */
public class LayoutVipClubInviteBinding extends ItemHeaderBinding {
    private boolean mDirty;

    public LayoutVipClubInviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutVipClubInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setRightClickListener(android.view.View.OnClickListener value) {
        rightClickListener = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setLeftClickListener(android.view.View.OnClickListener value) {
        leftClickListener = value;
        mDirty = true;
        requestRebind();
    }

    @Override
    public void setHint(java.lang.String value) {
        hintText = value;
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
        titleView.setText(hintText);
        // the Share click goes on the invite button; leftLayout keeps the adapter's copy-code click
        avatarView.setOnClickListener(leftClickListener);
        rightLayout.setOnClickListener(rightClickListener);
    }
}
