/*
 * Binds a title string to a text view. setTitle stores the value, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings clears the flags and writes the
 * stored title when either bit is set. No observable values are watched, so onFieldChange returns
 * false for every call.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.extractor.host.common.BR;
import channel.ContainerIds;

public class ChannelTitleBindingImpl extends ChannelTitleBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rootView is looked up by id into slot 2, the view handed to the base as rootView; the
        // root layout and the title text view fill slots 0 and 1.
        sViewsWithIds.put(ContainerIds.rootView, 2);
    }

    public ChannelTitleBindingImpl(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
        return;
    }

    public ChannelTitleBindingImpl(androidx.databinding.DataBindingComponent component, View view, Object[] array) {
        super(component, view, 0, (View) array[2]);
        this.rootLayout = (ConstraintLayout) array[0];
        ((ConstraintLayout) this.rootLayout).setTag(null);
        this.titleView = (TextView) array[1];
        ((TextView) this.titleView).setTag(null);
        setRootTag(view);
        invalidateAll();
        return;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only BR.title is accepted; any other id returns false so the caller knows it was
        // ignored.
        if (BR.title == variableId) {
            setTitle(((String) value));
            handled = true;
        }
        return handled;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells listeners on this binding that the title variable changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
        return;
    }

    @Override
    public void executeBindings() {
        long localMDirtyFlags;
        String textVal;
        synchronized (this) {
            localMDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        textVal = this.title;
        // Mask 0x3 covers both the setter and invalidation: setTitle("News") leaves the flags at
        // 0x1, 0x1 & 0x3 is nonzero, and the view shows "News"; after invalidateAll the flags are
        // 0x2 and the same stored title is written again.
        if ((localMDirtyFlags & 0x3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textVal);
        }
        return;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, but 0x2 also triggers the text
            // write, so the stored title still reaches the view.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
        return;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
