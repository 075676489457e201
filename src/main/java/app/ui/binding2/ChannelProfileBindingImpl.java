/*
 * Shows a channel's view count and joined date from a ChannelAboutWrapper. setViewModel sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings clears the bits under the lock and, if
 * either was set, copies both strings into their text views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import channel.BR;
import channel.ContainerIds;
import channel.about.ChannelAboutWrapper;

public class ChannelProfileBindingImpl extends app.ui.binding2.ChannelProfileBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The divider is found by view id at index 3 and has no bound expression, so its tag is
        // never cleared.
        viewsWithIds.put(ContainerIds.divider, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView viewCount;

    public ChannelProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, 1 the joined date, 2 the view count and 3 the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    public ChannelProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // viewCount is held only in this subclass, while the base class holds joinedDate.
        this.viewCount = (android.widget.TextView) bindings[2];
        this.viewCount.setTag(null);
        this.joinedDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataJoinedDate = null;
        java.lang.String dataViewCount = null;

        // The variable is BR.data in setVariable but is held in viewModel.
        ChannelAboutWrapper data = viewModel;

        // Mask 0x3 covers the data bit and the full refresh bit. A null wrapper leaves both
        // strings null, which clears both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.viewCount
                    dataViewCount = data.getViewCount();
                    // read data.joinedDate
                    dataJoinedDate = data.getJoinedDate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.viewCount, dataViewCount);
            TextViewBindingAdapter.setText(this.joinedDate, dataJoinedDate);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false.
        if (BR.data == variableId) {
            setViewModel((ChannelAboutWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ChannelAboutWrapper ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2, so the first pass runs both text updates.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
