package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_vip_club_check_in, as the data-binding compiler makes it: the club's seven-day check-in strip; the adapter fills the day cells, the row takes the tap.
 */
public class LayoutVipClubCheckInBinding extends FlexTagBinding {

    public LayoutVipClubCheckInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LayoutVipClubCheckInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.flexbox.FlexboxLayout) bindings[1]
                , (android.widget.TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener value) {
        clickListener = value;
        requestRebind();
    }

    @Override
    public void setSelected(boolean value) {
        selected = value;
        requestRebind();
    }

    @Override
    public void setChecked(boolean value) {
        checked = value;
        requestRebind();
    }

    @Override
    public void setExpanded(boolean value) {
        expanded = value;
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
        getRoot().setOnClickListener(clickListener);
        getRoot().setSelected(selected);
        getRoot().setActivated(checked);
    }
}
