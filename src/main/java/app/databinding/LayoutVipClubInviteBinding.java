package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_vip_club_invite, as the data-binding compiler makes it: the club's invite row; the hint is its title, the left and right parts take their taps.
 */
public class LayoutVipClubInviteBinding extends ItemHeaderBinding {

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
        requestRebind();
    }

    @Override
    public void setLeftClickListener(android.view.View.OnClickListener value) {
        leftClickListener = value;
        requestRebind();
    }

    @Override
    public void setHint(java.lang.String value) {
        hintText = value;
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
        titleView.setText(hintText);
        leftLayout.setOnClickListener(leftClickListener);
        rightLayout.setOnClickListener(rightClickListener);
    }
}
