package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

/**
 * Binding of fragment_notes, as the data-binding compiler makes it: the fan-privilege page notes;
 * the first text shows the invite code and copies it when tapped, the second shares the app.
 */
public class FragmentNotesBinding extends ViewDataBinding {
    public final TextView inviteCodeView;
    public final TextView shareView;
    private WelmeTecViewModel mViewModel;

    public FragmentNotesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        inviteCodeView = (TextView) bindings[1];
        shareView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(WelmeTecViewModel viewModel) {
        mViewModel = viewModel;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WelmeTecViewModel) variable);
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
        WelmeTecViewModel viewModel = mViewModel;
        String code = null;
        String share = null;
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getInviteCode());
            updateLiveDataRegistration(1, viewModel.getShareText());
            code = viewModel.getInviteCode().getValue();
            share = viewModel.getShareText().getValue();
        }
        inviteCodeView.setText(code);
        inviteCodeView.setOnClickListener(viewModel == null ? null : viewModel::copyInviteCode);
        shareView.setText(share);
        shareView.setOnClickListener(viewModel == null ? null : viewModel::shareMyself);
    }
}
