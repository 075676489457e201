/*
 * Binds a HistoryInsideOptionViewModel and seven other variables to an option layout: a
 * FrameLayout container that receives a fragment, a LinearLayout that is animated and constrained,
 * a FlexboxLayout filled with the model's action items, and a clickable root ConstraintLayout.
 * Each setter sets its own dirty bit (handler 2, manager 4, lifecycle owner 8, span 16, view model
 * 32, adapter 64, gravity 128, layout-params action 256), a change of the actions LiveData sets
 * bit 1 and invalidateAll sets 512. executeBindings copies all variables and runs each step only
 * when its bits are dirty, so one setter call redoes only the steps that depend on it.
 */
package historybinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import callback.ClickHandler;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.history_impl.page.history_inside.option.HistoryInsideOptionViewModel;
import app.flexbox.FlexboxBinder;
import history.BR;
import history.HistoryOptionBean;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import history.option.ClickListener;
import app.ui3.AnimationCallback;
import app.ui3.ConstraintBinder;
import app.ui3.FragmentKt;
import app.ui3.ViewAnimationKt;

public class HistoryInsideOptionBindingImpl extends HistoryInsideOptionBinding implements ClickHandler.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;
    public final View.OnClickListener mClickListener;

    public final LinearLayout mboundView1;
    public long mDirtyFlags;

    public final FlexboxLayout mboundView3;

    public final ConstraintLayout mboundView4;

    public HistoryInsideOptionBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // Four slots: 0 root ConstraintLayout, 1 LinearLayout, 2 container, 3 FlexboxLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public HistoryInsideOptionBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Local field count 1 reserves field 0 for the actions LiveData.
        super(dataBindingComponent, view, 1, (FrameLayout) objArr[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mboundView4 = constraintLayout;
        constraintLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[1];
        this.mboundView1 = linearLayout;
        linearLayout.setTag(null);
        FlexboxLayout flexboxLayout = (FlexboxLayout) objArr[3];
        this.mboundView3 = flexboxLayout;
        flexboxLayout.setTag(null);
        setRootTag(view);
        // The only listener; _internalCallbackOnClick ignores its id.
        this.mClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public final boolean onChangeItems(androidx.lifecycle.MutableLiveData<List<HistoryOptionBean>> liveData, int i) {
        // Only the catch-all id counts; bit 1 is inside mask 937, so the Flexbox items are bound
        // again.
        if (i != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Each known id goes to its setter; an unknown id reaches the final check and returns
        // false.
        if (BR.handler == i) {
            setHandler((ClickListener) obj);
        } else if (BR.manager == i) {
            setManager((FragmentManager) obj);
        } else if (BR.viewLifecycleOwner == i) {
            setViewLifecycleOwner((androidx.lifecycle.LifecycleOwner) obj);
        } else if (BR.span == i) {
            setSpan((Integer) obj);
        } else if (BR.viewModel == i) {
            setViewModel((HistoryInsideOptionViewModel) obj);
        } else if (BR.adapter == i) {
            setAdapter((AnimationCallback) obj);
        } else if (BR.gravity == i) {
            setGravity((Integer) obj);
        } else {
            if (BR.layoutParamsAction != i) {
                return false;
            }
            setLayoutParamsAction((Function1) obj);
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The handler is read at click time, which is why setHandler's bit 2 drives no step in
        // executeBindings; a null handler drops the click.
        ClickListener clickListener = this.mClickHandler;
        if (clickListener != null) {
            clickListener.onClick();
        }
    }

    public void setAdapter(AnimationCallback animationCallback) {
        this.mAdapter = animationCallback;
        synchronized (this) {
            // Bit 64 is inside mask 576, so the LinearLayout animation runs again with the new
            // callback.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setGravity(Integer num) {
        this.mGravity = num;
        synchronized (this) {
            // Bit 128 is inside mask 937, so the new gravity reaches the Flexbox binding on the
            // next pass.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.gravity);
        super.requestRebind();
    }

    public void setHandler(ClickListener clickListener) {
        this.mClickHandler = clickListener;
        synchronized (this) {
            // No mask in executeBindings includes bit 2; it only marks the binding as pending.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    public void setLayoutParamsAction(Function1<FlexboxLayout.LayoutParams, Unit> function1) {
        this.mLayoutParamsAction = function1;
        synchronized (this) {
            // Bit 256 is inside mask 937, so the new action reaches the Flexbox binding.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(BR.layoutParamsAction);
        super.requestRebind();
    }

    public void setManager(FragmentManager fragmentManager) {
        this.mSupportManager = fragmentManager;
        synchronized (this) {
            // Bit 4 is inside mask 516, so the container fragment is replaced using the new
            // manager.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.manager);
        super.requestRebind();
    }

    public void setSpan(Integer num) {
        this.mSpan = num;
        synchronized (this) {
            // Bit 16 is inside mask 528, which re-applies the constraints with the new span.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.span);
        super.requestRebind();
    }

    public void setViewLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        this.mViewLifecycleOwner = lifecycleOwner;
        synchronized (this) {
            // Bit 8 is inside mask 937; this owner only reaches FlexboxBinder.bindItems and is
            // separate from setLifecycleOwner.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.viewLifecycleOwner);
        super.requestRebind();
    }

    public void setViewModel(HistoryInsideOptionViewModel historyInsideOptionViewModel) {
        this.mViewModel = historyInsideOptionViewModel;
        synchronized (this) {
            // Bit 32 is inside mask 937, so the new model's actions LiveData is read and
            // registered.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // All variables are copied first, so every step in this pass uses the same set of values.
        FragmentManager manager = this.mSupportManager;
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.mViewLifecycleOwner;
        Integer span = this.mSpan;
        HistoryInsideOptionViewModel historyInsideOptionViewModel = this.mViewModel;
        AnimationCallback animationCallback = this.mAdapter;
        Integer gravity = this.mGravity;
        Function1<FlexboxLayout.LayoutParams, Unit> function1 = this.mLayoutParamsAction;
        // 516: fragment manager or full invalidation
        long j2 = j & 516;
        // 937: inputs of the flex list (items, lifecycle owner, view model, gravity, layout params action)
        long j3 = j & 937;
        int gravityValue;
        List<HistoryOptionBean> items;
        if (j3 != 0) {
            LiveData<List<HistoryOptionBean>> actionsLiveData = historyInsideOptionViewModel != null ? historyInsideOptionViewModel.getActionsLiveData() : null;
            // Observed as local field 0, so later list updates come back through onFieldChange and
            // set bit 1.
            updateLiveDataRegistration(0, actionsLiveData);
            // A null gravity unboxes to 0.
            gravityValue = ViewDataBinding.safeUnbox(gravity);
            // Items stay null when the model or its LiveData is null or holds no value.
            items = actionsLiveData != null ? actionsLiveData.getValue() : null;
        } else {
            items = null;
            gravityValue = 0;
        }
        if (j2 != 0) {
            // Runs when bit 4 or 512 is set, e.g. j = 4 after setManager alone; the manager is
            // null if none was set.
            FragmentKt.replaceFragment(this.container, manager, null, null, true, false, null, false, 0);
        }
        if ((j & 512) != 0) {
            // The root click listener is attached only on a full invalidation.
            this.mboundView4.setOnClickListener(this.mClickListener);
        }
        if ((j & 576) != 0) {
            // Mask 576 is bits 64 and 512: a new animation callback or a full pass.
            ViewAnimationKt.runAnimation(this.mboundView1, true, animationCallback, Boolean.TRUE);
        }
        if ((j & 528) != 0) {
            // Mask 528 is bits 16 and 512; span goes in as the second argument and may be null.
            ConstraintBinder.applyConstraints(this.mboundView1, 0, span, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null,
                    null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0,
                    null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
        }
        if (j3 != 0) {
            // Example: after setGravity alone j is 128, which misses 516, 512, 576 and 528, so
            // only this step runs and the items are re-read and bound.
            FlexboxBinder.bindItems(this.mboundView3, items, null, historyInsideOptionViewModel, gravityValue, false, function1, null, lifecycleOwner);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 lies inside every mask in executeBindings, so every step runs; bit 2 is
            // dropped, but no step reads it.
            this.mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the only registered field; any other id returns false.
        if (i != 0) {
            return false;
        }
        return onChangeItems((androidx.lifecycle.MutableLiveData) obj, i2);
    }
}
