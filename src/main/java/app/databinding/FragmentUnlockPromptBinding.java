package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.fission_impl.fans.page.unlock_prompt.UnlockPromptViewModel;

/**
 * Binding of fragment_unlock_prompt, as the data-binding compiler makes it: the unlock prompt dialog; its button confirms.
 */
public class FragmentUnlockPromptBinding extends ViewDataBinding {
    public final TextView confirmView;
    private UnlockPromptViewModel mViewModel;

    public FragmentUnlockPromptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentUnlockPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        confirmView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(UnlockPromptViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((UnlockPromptViewModel) variable);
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
        UnlockPromptViewModel viewModel = mViewModel;
        confirmView.setOnClickListener(viewModel == null ? null : viewModel::onConfirm);
    }
}
