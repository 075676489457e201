package app.quanelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.quanelix.QuaneLixBR;
import com.ixvonex.module.upgrade_guide_impl.page.dialog.UpgradeDialogViewModel;
import free.tube.premium.dzapk.R;

/**
 * Written for the build (the mapper names it, no file holds it): binds dialog_upgrade_guide.
 * Slot 1 is the title, 2 the update button (onConfirm), 3 the close button: hidden while the
 * countdown has not started (-1, a forced upgrade), the seconds left while it runs, then "Later"
 * (requestDismiss).
 */
public class DialogQuaneLixBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;
    public final TextView title;
    public final TextView confirmButton;
    public final TextView closeButton;
    protected UpgradeDialogViewModel vm;

    public DialogQuaneLixBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, (SparseIntArray) null));
    }

    private DialogQuaneLixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        title = (TextView) bindings[1];
        confirmButton = (TextView) bindings[2];
        closeButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        title.setTag(null);
        confirmButton.setTag(null);
        closeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == QuaneLixBR.viewModel) {
            vm = (UpgradeDialogViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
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
        final UpgradeDialogViewModel model = vm;
        LiveData<Integer> countdown = model == null ? null : model.getCountdown();
        updateLiveDataRegistration(0, countdown);
        int seconds = countdown == null || countdown.getValue() == null ? -1 : countdown.getValue();
        closeButton.setVisibility(seconds < 0 ? View.GONE : View.VISIBLE);
        closeButton.setEnabled(seconds == 0);
        if (seconds > 0) {
            closeButton.setText(String.valueOf(seconds));
        } else {
            closeButton.setText(R.string.upgrade_guide_close);
        }
        if ((flags & 0x6L) != 0 && model != null) {
            title.setText(model.getTitleRes());
            confirmButton.setText(model.getButtonTextRes());
            confirmButton.setOnClickListener(v -> model.onConfirm());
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
