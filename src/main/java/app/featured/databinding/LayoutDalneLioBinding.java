package app.featured.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import free.tube.premium.dzapk.R;

/**
 * The binding of layout_login_guide (the mapper's class for it), the featured feed's sign-in guide
 * row: its clickable row and message; count and level are stored.
 */
public class LayoutDalneLioBinding extends GroupHeaderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_msg, 1);
    }

    public final TextView tvMsg;

    public LayoutDalneLioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutDalneLioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        tvMsg = titleView;
        setRootTag(root);
    }

    public static LayoutDalneLioBinding bind(View view) {
        return (LayoutDalneLioBinding) GroupHeaderBinding.bind(view);
    }

    @Override
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
