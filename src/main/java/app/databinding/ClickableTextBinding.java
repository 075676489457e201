/*
 * Binds a string into a text view and routes clicks on the LinearLayout container to a replaceable
 * listener. The container gets one fixed callback, an IndexClickListener that calls back
 * onItemClick, which reads clickListener at click time. Because of this, changing the listener
 * needs no view work. A new text sets bit 2 and is written in executeBindings. Bit 1 marks a
 * listener change and bit 4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.indexclick.IndexClickListener;
import app.resources.BindingVariables;

public class ClickableTextBinding extends ClickableTextBaseBinding implements IndexClickListener.ItemClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public final TextView textView;

    /**
     * Created once in the constructor with source id 1. It is attached to the container only on a
     * full refresh.
     */
    public final View.OnClickListener mCallback;

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    public void setListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BindingVariables.listener);
        super.requestRebind();
    }

    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.text);
        super.requestRebind();
    }

    public ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout)bindings[0]);
        this.container.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        // Built after the views are assigned and before invalidateAll, so the first bind pass has
        // a callback to attach.
        this.mCallback = new IndexClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.listener == variableId) {
            this.setListener((View.OnClickListener)variable);
        } else {
            // Any id other than listener or text is reported as not set.
            if (BindingVariables.text != variableId) {
                variableSet = false;
            } else {
                this.setText((String)variable);
            }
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

        String text = this.text;
        // Mask 6 is bit 2 (text) plus bit 4 (full refresh). For example, flags 3 from calling both
        // setters give 2, so the text is rewritten.
        long dirtyFlagsOr6 = dirtyFlags & 6L;
        // Only bit 4, the full refresh, attaches the click callback. A listener change (bit 1) on
        // its own leaves the container untouched, because the callback looks up the listener on
        // each click.
        if ((dirtyFlags & 4L) != 0L) {
            this.container.setOnClickListener(this.mCallback);
        }

        if (dirtyFlagsOr6 != 0L) {
            TextViewBindingAdapter.setText(this.textView, text);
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
        // The listener is read once into a local, so the null check and the call use the same
        // reference. With no listener set, the click does nothing.
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
