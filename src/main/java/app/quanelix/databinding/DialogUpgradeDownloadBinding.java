package app.quanelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.quanelix.QuaneLixBR;
import com.ixvonex.module.upgrade_guide_impl.page.download.UpgradeDownloadViewModel;

/**
 * Written for the build (the mapper names it, no file holds it): binds dialog_upgrade_download.
 * Slot 1 is the title, 2 the progress bar, 3 the percentage, 4 the button text, 5 the close button
 * (shown by closeButtonVisible, requestDismiss).
 */
public class DialogUpgradeDownloadBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;
    public final TextView title;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView buttonText;
    public final TextView closeButton;
    protected UpgradeDownloadViewModel vm;

    public DialogUpgradeDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, (SparseIntArray) null));
    }

    private DialogUpgradeDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        title = (TextView) bindings[1];
        progressBar = (ProgressBar) bindings[2];
        progressText = (TextView) bindings[3];
        buttonText = (TextView) bindings[4];
        closeButton = (TextView) bindings[5];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == QuaneLixBR.viewModel) {
            vm = (UpgradeDownloadViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final UpgradeDownloadViewModel model = vm;
        LiveData<Integer> progress = model == null ? null : model.getProgress();
        LiveData<String> text = model == null ? null : model.getProgressText();
        LiveData<Boolean> closeVisible = model == null ? null : model.getCloseButtonVisible();
        updateLiveDataRegistration(0, progress);
        updateLiveDataRegistration(1, text);
        updateLiveDataRegistration(2, closeVisible);
        progressBar.setProgress(progress == null || progress.getValue() == null ? 0 : progress.getValue());
        progressText.setText(text == null ? null : text.getValue());
        closeButton.setVisibility(closeVisible != null && Boolean.TRUE.equals(closeVisible.getValue()) ? View.VISIBLE : View.GONE);
        if ((flags & 0x30L) != 0 && model != null) {
            title.setText(model.getTitleRes());
            buttonText.setText(model.getButtonTextRes());
            closeButton.setOnClickListener(v -> model.requestDismiss());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId >= 0 && localFieldId <= 2) {
            synchronized (this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
