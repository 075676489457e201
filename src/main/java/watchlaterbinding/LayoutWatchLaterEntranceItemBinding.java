package watchlaterbinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.host_interface.BR;

/**
 * Binding of layout_watch_later_entrance_item: the library's "Watch later" row, whose subtitle (the
 * video count) is its one variable. Slot 0 is the root, slot 1 the subtitle view.
 */
public class LayoutWatchLaterEntranceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @Nullable
    private String mSubtitle;
    // bit 0: subtitle, bit 1: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutWatchLaterEntranceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private LayoutWatchLaterEntranceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static LayoutWatchLaterEntranceItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            subtitleView.setText(mSubtitle);
            // An empty count leaves no subtitle line.
            subtitleView.setVisibility(mSubtitle == null || mSubtitle.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }
}
