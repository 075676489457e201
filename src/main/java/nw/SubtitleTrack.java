package nw;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The me_impl mapper's binding of layout_me_toolbar (the Me screen's toolbar): its root only, with no variables. */
public class SubtitleTrack extends ViewDataBinding {
    public SubtitleTrack(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
