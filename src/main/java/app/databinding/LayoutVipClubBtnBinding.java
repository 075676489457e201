package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvonex.extractor.host.host_interface.BR;

/** Binding of layout_vip_club_btn, as the data-binding compiler makes it: the club's button. */
public class LayoutVipClubBtnBinding extends ViewDataBinding {
    public final TextView button;
    private View.OnClickListener mClickListener;

    public LayoutVipClubBtnBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutVipClubBtnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        button = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.clickListener == variableId) {
            setClickListener((View.OnClickListener) variable);
            return true;
        }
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
        button.setOnClickListener(mClickListener);
    }
}
