package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ad.scene.LayoutIds;
import binding.LayoutToolBarBinding;
import com.ixvonex.module.app_notification.impl.ui.notifications.NotificationsViewModel;
import resources2.BR;

/**
 * Binding of notification_container_fragment (app_notification_impl), the notifications page:
 * slot 0 the root, 1 the frame the page's child pages (the list, a notification's comments) are
 * added to, 2 the included toolbar, which shows the view model's toolbar state ("vm").
 */
public class NotificationContainerFragmentBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_tool_bar"}, new int[]{2}, new int[]{LayoutIds.layoutToolBar});
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    public final FrameLayout fragmentContainer;
    public final LayoutToolBarBinding toolbar;
    @Nullable
    protected NotificationsViewModel mVm;
    private long mDirtyFlags = -1L;

    public NotificationContainerFragmentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NotificationContainerFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (LinearLayout) bindings[0];
        fragmentContainer = (FrameLayout) bindings[1];
        toolbar = (LayoutToolBarBinding) bindings[2];
        setContainedBinding(toolbar);
        rootLayout.setTag(null);
        fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setVm(@Nullable NotificationsViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            toolbar.setVm(mVm == null ? null : mVm.getState());
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return toolbar.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
