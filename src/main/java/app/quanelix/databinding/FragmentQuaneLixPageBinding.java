package app.quanelix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.quanelix.QuaneLixBR;
import com.ixvonex.module.upgrade_guide_impl.page.fragment.UpgradeViewModel;

/**
 * Written for the build (the mapper names it, no file holds it): binds fragment_upgrade_guide_page.
 * Slot 1 is the countdown (shown while the view model's countdownVisible is true), 2 the update
 * button (the view model's reportClose, which launches the upgrade).
 */
public class FragmentQuaneLixPageBinding extends ViewDataBinding {
    private long dirtyFlags = -1L;
    public final ProgressBar countdown;
    public final Button updateButton;
    protected UpgradeViewModel vm;

    public FragmentQuaneLixPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, (SparseIntArray) null));
    }

    private FragmentQuaneLixPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        countdown = (ProgressBar) bindings[1];
        updateButton = (Button) bindings[2];
        ((View) bindings[0]).setTag(null);
        countdown.setTag(null);
        updateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == QuaneLixBR.viewModel) {
            vm = (UpgradeViewModel) variable;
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
        final UpgradeViewModel model = vm;
        LiveData<Boolean> visible = model == null ? null : model.getCountdownVisible();
        updateLiveDataRegistration(0, visible);
        countdown.setVisibility(visible != null && Boolean.TRUE.equals(visible.getValue()) ? View.VISIBLE : View.GONE);
        if ((flags & 0x6L) != 0) {
            updateButton.setOnClickListener(model == null ? null : v -> model.reportClose());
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
