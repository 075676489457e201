/*
 * Shows two strings from an InvitationCodeQAModel: the first part goes in an edit text and a
 * header goes in a text view. Clicks on a button container are forwarded to a replaceable
 * listener. setViewModel sets bit 1, setListener sets bit 2 and invalidateAll sets bit 4;
 * executeBindings reads the model's values only when bit 1 or bit 4 is set. The button container
 * holds one fixed IndexClickListener, attached on a full refresh, that calls onItemClick. So a new
 * listener takes effect on the next click with no rebind work.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.indexclick.IndexClickListener;
import app.resources.BindingVariables;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

public class InviteCodeQaContentBinding extends InviteCodeQaBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final LinearLayout container;
    public final LinearLayout buttonContainer;

    public final View.OnClickListener mCallback;

    public InviteCodeQaContentBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root container, text view, edit text and button container. The array
        // constructor reads them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    @Override
    public void setListener(@Nullable View.OnClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable InvitationCodeQAModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public InviteCodeQaContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the edit text and slot 1 is the text view, passed to the base in that order.
        super(bindingComponent, root, 0, (EditText)bindings[2], (TextView)bindings[1]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.buttonContainer = (LinearLayout)bindings[3];
        this.buttonContainer.setTag(null);
        this.editText.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        // Source id 1 is the only one this binding creates, so onItemClick ignores sourceId.
        this.mCallback = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((InvitationCodeQAModel)variable);
        } else if (BindingVariables.clickListener == variableId) {
            this.setListener((View.OnClickListener)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        InvitationCodeQAModel viewModel = this.viewModel;
        // Both values stay null when the model is null. The two views are then set to null text
        // rather than keeping old values.
        String viewModelFirstPart = null;
        SpannableStringBuilder viewModelHeaderText = null;
        // Mask 5 is bit 1 (model) plus bit 4 (full refresh). A listener change alone (flags 2)
        // gives 0 and skips the model reads.
        long dirtyFlagsOr5 = dirtyFlags & 5L;
        if (dirtyFlagsOr5 != 0L && viewModel != null) {
            viewModelFirstPart = viewModel.getFirstPart();
            // Values are read once per pass. Later changes inside the model are not observed and
            // show up only after another setViewModel or invalidateAll.
            viewModelHeaderText = viewModel.getHeaderText();
        }

        // Only a full refresh attaches the callback, which reads the listener field at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.buttonContainer.setOnClickListener(this.mCallback);
        }

        if (dirtyFlagsOr5 != 0L) {
            TextViewBindingAdapter.setText(this.editText, viewModelFirstPart);
            TextViewBindingAdapter.setText(this.textView, viewModelHeaderText);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int sourceId, @NonNull View view) {
        // The listener is read once into a local, so the check and the call see the same
        // reference. With no listener, the click does nothing.
        View.OnClickListener listener = this.listener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
