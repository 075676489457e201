/*
 * Binds a banner that shows an icon and a text, both taken from a user bean, onto a LinearLayout
 * root. Callers pass variables through the typed setters or through setVariable. Only setUser
 * marks the binding dirty and schedules a rebind. After that, executeBindings reads the bean's
 * text and icon resource ids and pushes them to the two views. Dirty state lives in mDirtyFlags:
 * bit 8 means the user changed and bit 16 means a full refresh, and both lead to the same view
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import androidx.databinding.DataBindingComponent;
import app.fans3.WelmeTecBean;
import app.flexbox.ItemEventHandler;
import app.resources.BindingVariables;
import app.ui3.ImageViewKt;
import app.ui3.TextViewKt;

public class BannerStatsBinding extends FragmentHostBinding {

    public final LinearLayout container;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-refresh bit 16. It is read and written only while holding this binding's monitor.
     */
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    public final TextView textView;

    public BannerStatsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the layout, in order: root container, icon and
        // text view. The array constructor reads them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    public void setUserLiveData(@Nullable ItemEventHandler<WelmeTecBean> baseEventObserver) {
        super.viewModelLiveData = baseEventObserver;
    }

    public void setVisible(@Nullable Boolean visible) {
        super.visible = visible;
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        super.fragmentManager = fragmentManager;
    }

    /**
     * Stores the bean in the inherited viewModel field and raises bit 8, so the next
     * executeBindings re-reads the text and icon.
     */
    public void setUser(@Nullable WelmeTecBean user) {
        super.viewModel = user;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.user);
        super.requestRebind();
    }

    public BannerStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no LiveData or observable fields, so
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.container = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings used to find each view.
        this.container.setTag(null);
        this.icon = (ImageView)bindings[1];
        this.icon.setTag(null);
        this.textView = (TextView)bindings[2];
        this.textView.setTag(null);
        this.setRootTag(root);
        // Queues the first full bind, so the views show the current variables even if no setter is
        // ever called.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so a caller can tell an unknown
        // variable apart from a null value.
        boolean variableSet = true;
        if (BindingVariables.fragmentManager == variableId) {
            this.setFragmentManager((FragmentManager)variable);
        } else if (BindingVariables.userLiveData == variableId) {
            this.setUserLiveData((ItemEventHandler<WelmeTecBean>)variable);
        } else if (BindingVariables.visible == variableId) {
            this.setVisible((Boolean)variable);
        } else if (BindingVariables.user == variableId) {
            this.setUser((WelmeTecBean)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are read and cleared under the lock. A setter racing with this pass sets
            // bits that survive into the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int iconRes = 0;
        int textRes = 0;
        WelmeTecBean user = super.viewModel;
        // Mask 24 is bit 8 (user) plus bit 16 (full refresh). For example, flags 8 give 8 and
        // flags 16 give 16; only a zero result skips the work.
        long dirtyFlagsOr24 = dirtyFlags & 24L;
        if (dirtyFlagsOr24 != 0L) {
            // With no user, both resource ids stay 0, and 0 is still passed to the views.
            if (user != null) {
                textRes = user.getText();
                iconRes = user.getIcon();
            }
        }

        if (dirtyFlagsOr24 != 0L) {
            ImageViewKt.setImageResAttr(this.icon, iconRes);
            TextViewKt.setTextWithArgs(this.textView, textRes, 0);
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
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
