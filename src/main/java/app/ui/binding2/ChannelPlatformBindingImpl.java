/*
 * Shows a platform item's title inside a frame that reports clicks. setViewData sets bit 0x1,
 * setListener sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings clears these bits under
 * the lock and sets the title when the data changed or a full refresh is pending. It attaches the
 * click listener only on a full refresh. A click passes the frame and the current data to the
 * listener's onPlatformClick.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import channel.BR;
import callback.BindingClickListener;
import channel.about.ChannelPlatformWrapper;

public class ChannelPlatformBindingImpl extends app.ui.binding2.ChannelPlatformBinding implements BindingClickListener.ClickListener {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = null;
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.FrameLayout frame;
    public final android.widget.TextView title;
    // listeners
    public final android.view.View.OnClickListener clickListener;

    public ChannelPlatformBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two tagged views: index 0 is the frame and index 1 is the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public ChannelPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Sets bit 0x4, so the first pass attaches the click listener and sets the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a setter racing with this pass
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewDataTitle = null;
        ChannelPlatformWrapper viewData = this.viewData;

        // Mask 0x5 means the data changed or a full refresh is pending. A null viewData leaves the
        // title null, which clears the text.
        if ((dirtyFlags & 0x5L) != 0) {

                if (viewData != null) {
                    // read ViewData.title
                    viewDataTitle = viewData.getTitle();
                }
        }
        // Bit 0x2 from setListener is never tested here, because the listener field is read when
        // the frame is clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.frame.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.title, viewDataTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The variable is named data in BR but is stored in viewData; unknown ids return false.
        if (BR.data == variableId) {
            setViewData((ChannelPlatformWrapper) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ixvonex.module.channel_impl.ChannelEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewData(ChannelPlatformWrapper ViewData) {
        this.viewData = ViewData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setListener(com.ixvonex.module.channel_impl.ChannelEventListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewData
        ChannelPlatformWrapper viewData = this.viewData;
        // listener
        com.ixvonex.module.channel_impl.ChannelEventListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onPlatformClick(callbackArg_0, viewData);
        }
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
            // Replaces any pending bits; 0x4 lies inside both masks used by executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
