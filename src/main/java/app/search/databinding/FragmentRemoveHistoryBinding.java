package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.search_impl.search.content.remove_history.RemoveHistoryViewModel;

import res.BindingKeys;

/**
 * Written for the build (the mapper names it, no file holds it): binds fragment_remove_history.
 * Slot 0 is the root, 1 the message, 2 the confirm button, 3 the cancel button. The message
 * follows the view model's message; confirm and cancel call its click handlers.
 */
public class FragmentRemoveHistoryBinding extends RemoveHistoryBinding {
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public FragmentRemoveHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, (SparseIntArray) null));
    }

    private FragmentRemoveHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        messageText.setTag(null);
        positiveButton.setTag(null);
        negativeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(RemoveHistoryViewModel vm) {
        viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BindingKeys.vm || variableId == BindingKeys.viewModel) {
            setViewModel((RemoveHistoryViewModel) variable);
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
        final RemoveHistoryViewModel vm = viewModel;
        LiveData<String> message = vm == null ? null : vm.getMessage();
        updateLiveDataRegistration(0, message);
        messageText.setText(message == null ? null : message.getValue());
        if ((flags & 0x6L) != 0) {
            positiveButton.setOnClickListener(vm == null ? null : vm::onConfirmClick);
            negativeButton.setOnClickListener(vm == null ? null : vm::onCancelClick);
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
