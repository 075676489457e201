package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.fission_impl.fans.page.remind.RemindViewModel;

/**
 * Binding of fragment_remind, as the data-binding compiler makes it: the fans remind dialog; its button opens the privileges.
 */
public class FragmentRemindBinding extends ViewDataBinding {
    public final TextView openView;
    private RemindViewModel mViewModel;

    public FragmentRemindBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentRemindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        openView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(RemindViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RemindViewModel) variable);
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
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        RemindViewModel viewModel = mViewModel;
        openView.setOnClickListener(viewModel == null ? null : viewModel::onOpenPrivileges);
    }
}
