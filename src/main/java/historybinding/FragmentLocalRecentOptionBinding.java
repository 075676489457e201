package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.history_impl.local_recent.option.LocalRecentOptionViewModel;
import app.flexbox.FlexboxBinder;
import history.BR;
import history.HistoryOptionBean;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import history.option.ClickListener;
import app.ui3.AnimationCallback;

/**
 * Binding of fragment_local_recent_option: the local-history option panel, whose option rows are
 * bound into the flex box from the view model's items. Dirty bits: 1 items LiveData, 2 view model,
 * 4 lifecycle owner, 8 gravity (the row layout), 16 layout params action, 32 full invalidation;
 * handler, span and adapter are only stored.
 */
public class FragmentLocalRecentOptionBinding extends LocalRecentOptionBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;
    public final FlexboxLayout mboundView1;

    public FragmentLocalRecentOptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    public FragmentLocalRecentOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field 0 is the view model's items LiveData.
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FlexboxLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((LocalRecentOptionViewModel) variable);
        } else if (BR.viewLifecycleOwner == variableId) {
            setViewLifecycleOwner((LifecycleOwner) variable);
        } else if (BR.gravity == variableId) {
            setGravity((Integer) variable);
        } else if (BR.layoutParamsAction == variableId) {
            setLayoutParamsAction((Function1) variable);
        } else if (BR.handler == variableId) {
            this.mClickHandler = (ClickListener) variable;
        } else if (BR.span == variableId) {
            this.mSpan = (Integer) variable;
        } else if (BR.adapter == variableId) {
            this.mAdapter = (AnimationCallback) variable;
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(LocalRecentOptionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setViewLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.mViewLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewLifecycleOwner);
        super.requestRebind();
    }

    public void setGravity(Integer gravity) {
        this.mGravity = gravity;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.gravity);
        super.requestRebind();
    }

    public void setLayoutParamsAction(Function1<FlexboxLayout.LayoutParams, Unit> action) {
        this.mLayoutParamsAction = action;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.layoutParamsAction);
        super.requestRebind();
    }

    public final boolean onChangeItems(LiveData<List<HistoryOptionBean>> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LocalRecentOptionViewModel viewModel = this.mViewModel;
        LifecycleOwner lifecycleOwner = this.mViewLifecycleOwner;
        Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsAction = this.mLayoutParamsAction;
        if ((dirtyFlags & 63) != 0) {
            LiveData<List<HistoryOptionBean>> items = viewModel != null ? viewModel.getItems() : null;
            // Field 0 follows the current view model's items; null drops the old observation.
            updateLiveDataRegistration(0, items);
            List<HistoryOptionBean> itemsValue = items != null ? items.getValue() : null;
            int itemLayout = ViewDataBinding.safeUnbox(this.mGravity);
            FlexboxBinder.bindItems(this.mboundView1, itemsValue, null, viewModel, itemLayout, false, layoutParamsAction, null, lifecycleOwner);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItems((LiveData) object, fieldId);
    }
}
