package deeplinkbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.deeplink_impl.DeeLinkViewModel;

import deeplinkres.DeeplinkIds;

/** Binding of activity_deeplink: the root alone and the page's view model ("vm"). */
public class ActivityDeeplinkBinding extends ViewDataBinding {
    public DeeLinkViewModel vm;

    public ActivityDeeplinkBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private ActivityDeeplinkBinding(DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0);
        ((View) objects[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (DeeplinkIds.viewModel != variableId) return false;
        vm = (DeeLinkViewModel) variable;
        return true;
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
