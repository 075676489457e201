package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;
import com.ixvonex.module.analyse_impl.analyse_download.AnalyseDownloadViewModel;

/**
 * Binding of fragment_analyse_download, as the data-binding compiler makes it: the progress bar
 * follows the view model's progress.
 */
public class AnalyseDownloadBinding extends ViewDataBinding {
    private boolean mDirty = true;
    public final ProgressBar progressBar;
    private AnalyseDownloadViewModel mViewModel;

    public AnalyseDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private AnalyseDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        progressBar = (ProgressBar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(AnalyseDownloadViewModel viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AnalyseDownloadViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        AnalyseDownloadViewModel viewModel = mViewModel;
        Integer progress = null;
        if (viewModel != null) {
            updateLiveDataRegistration(0, viewModel.getProgress());
            progress = viewModel.getProgress().getValue();
        }
        progressBar.setProgress(progress == null ? 0 : progress);
    }
}
