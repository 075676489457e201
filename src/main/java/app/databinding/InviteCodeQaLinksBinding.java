/*
 * Shows an InvitationCodeQAModel's masked code, held in a LiveData, in a text view, and forwards
 * clicks on a links container to a replaceable listener. The binding keeps one observed slot, 0,
 * for that LiveData. Each bind pass re-registers it from the current model. When the LiveData
 * reports a change, onFieldChange sets bit 1 so the next pass reads the new value. Bits are: 1 for
 * the LiveData value, 2 for the model, 4 for the listener and 8 for a full refresh. Clicks go
 * through a fixed IndexClickListener that reads the listener at click time.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.indexclick.IndexClickListener;
import app.resources.BindingVariables;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

import androidx.lifecycle.LiveData;

public class InviteCodeQaLinksBinding extends InviteCodeQaSimpleBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final LinearLayout linksContainer;

    public final View.OnClickListener mCallback;

    public InviteCodeQaLinksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        super.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BindingVariables.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable InvitationCodeQAModel viewModel) {
        super.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public InviteCodeQaLinksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, which updateLiveDataRegistration uses for the masked-code
        // LiveData.
        super(bindingComponent, root, 1, (TextView)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.linksContainer = (LinearLayout)bindings[2];
        this.linksContainer.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.mCallback = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((InvitationCodeQAModel)variable);
        } else if (BindingVariables.onClickListener == variableId) {
            this.setListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean localizedDirty;
        switch(localFieldId) {
            case 0:
                // Slot 0 is the only registered field, so any other slot returns false and
                // triggers no rebind.
                localizedDirty = this.onChangeViewModelLiveData((LiveData)object, fieldId);
                break;
            default:
                localizedDirty = false;
        }

        return localizedDirty;
    }

    public final boolean onChangeViewModelLiveData(LiveData<SpannableStringBuilder> object, int fieldId) {
        // Returning true tells the framework the binding is dirty and needs a rebind. Only a
        // change reported with the liveData field id counts.
        if (fieldId == BindingVariables.liveData) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InvitationCodeQAModel viewModel = super.viewModel;
        long dirtyFlagsOr11 = 0L;
        LiveData liveData = null;
        SpannableStringBuilder viewModelLiveDataValue = null;
        // Mask 11 is bits 1, 2 and 8: a new LiveData value, a new model or a full refresh. A
        // listener change (4) on its own gives 0.
        dirtyFlagsOr11 = dirtyFlags & 11L;
        if (dirtyFlagsOr11 != 0L) {
            if (viewModel != null) {
                liveData = viewModel.getMaskedCodeState();
            }

            // Runs even when liveData is null. A new model's LiveData, or the lack of one,
            // therefore takes over slot 0 on every such pass.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                // Before the LiveData has a value, or when there is no model, the text view is
                // given null.
                viewModelLiveDataValue = (SpannableStringBuilder)liveData.getValue();
            }
        }

        // Only the full refresh attaches the click callback, which reads the listener on each
        // click.
        if ((dirtyFlags & 8L) != 0L) {
            this.linksContainer.setOnClickListener(this.mCallback);
        }

        if (dirtyFlagsOr11 != 0L) {
            TextViewBindingAdapter.setText(this.textView, viewModelLiveDataValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, @NonNull View view) {
        // The listener is read once into a local, so the check and the call use the same
        // reference. With no listener, the click is ignored.
        View.OnClickListener listener = super.listener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
