package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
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
import app.ui3.ViewAnimationKt;
import callback.ClickHandler;

/**
 * Binding of fragment_local_recent_option: the local-history option panel, whose option rows are
 * bound into the flex box from the view model's items. Dirty bits: 1 items LiveData, 2 view model,
 * 4 lifecycle owner, 8 gravity (the row layout), 16 layout params action, 32 full invalidation,
 * 64 adapter (the panel's fade-in); a tap on the page around the rows goes to the handler (the
 * dialog, which closes), and the manager and span are only stored.
 */
public class FragmentLocalRecentOptionBinding extends LocalRecentOptionBinding implements ClickHandler.Listener {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public final LinearLayout mboundView1;
    public final FlexboxLayout mboundView2;
    public FragmentManager mSupportManager;
    private final View.OnClickListener mClickListener = new ClickHandler(this, 1);

    public FragmentLocalRecentOptionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public FragmentLocalRecentOptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Local field 0 is the view model's items LiveData.
        super(bindingComponent, view, 1);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FlexboxLayout) bindings[2];
        this.mboundView2.setTag(null);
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
        } else if (BR.manager == variableId) {
            this.mSupportManager = (FragmentManager) variable;
        } else if (BR.span == variableId) {
            this.mSpan = (Integer) variable;
        } else if (BR.adapter == variableId) {
            this.mAdapter = (AnimationCallback) variable;
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            super.requestRebind();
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
        if ((dirtyFlags & 32) != 0) {
            this.mboundView0.setOnClickListener(this.mClickListener);
        }
        if ((dirtyFlags & 96) != 0) {
            ViewAnimationKt.runAnimation(this.mboundView1, true, this.mAdapter, Boolean.TRUE);
        }
        if ((dirtyFlags & 63) != 0) {
            LiveData<List<HistoryOptionBean>> items = viewModel != null ? viewModel.getItems() : null;
            // Field 0 follows the current view model's items; null drops the old observation.
            updateLiveDataRegistration(0, items);
            List<HistoryOptionBean> itemsValue = items != null ? items.getValue() : null;
            int itemLayout = ViewDataBinding.safeUnbox(this.mGravity);
            FlexboxBinder.bindItems(this.mboundView2, itemsValue, null, viewModel, itemLayout, false, layoutParamsAction, null, lifecycleOwner);
        }
    }

    /** A tap on the page around the rows: the handler (the dialog) closes the panel. */
    @Override
    public void _internalCallbackOnClick(int sourceId, View view) {
        ClickListener handler = this.mClickHandler;
        if (handler != null) {
            handler.onClick();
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
