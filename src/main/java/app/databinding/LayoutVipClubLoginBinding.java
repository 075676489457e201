package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_vip_club_login, as the data-binding compiler makes it: the club's sign-in row; the row takes the tap, the two flags show the first and second icons.
 */
public class LayoutVipClubLoginBinding extends InviteCodeHeaderBinding {

    public LayoutVipClubLoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }

    private LayoutVipClubLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener value) {
        mClickListener = value;
        requestRebind();
    }

    @Override
    public void setFlagFirst(boolean value) {
        mFlagFirst = value;
        requestRebind();
    }

    @Override
    public void setFlagSecond(boolean value) {
        mFlagSecond = value;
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
        getRoot().setOnClickListener(mClickListener);
        ivIconFirst.setVisibility(mFlagFirst ? View.VISIBLE : View.GONE);
        ivIconSecond.setVisibility(mFlagSecond ? View.VISIBLE : View.GONE);
    }
}
