/*
 * Binding for the lifetime banner that shows the view model's countdown text in one text view and
 * keeps it current. executeBindings registers the countdown LiveData in local slot 0, so a later
 * value change comes back through onFieldChange. That sets bit 0x1 and schedules another pass that
 * rereads the value. Setting a new view model sets 0x2, and invalidateAll sets 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.resources.BindingVariables;
import app.resources.ViewIds;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.lifetime.LifetimeBannerViewModel;

import lifecycle.ObservableField;

public class LifetimeBannerBinding extends ViewDataBinding {
  public LifetimeBannerViewModel mViewModel;

  public final Guideline guideline;


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the guideline is looked up by id, into slot 2; the container and the text view fill
     * slots 0 and 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 4.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout container;
    public final TextView textView;

    static {
        sViewsWithIds.put(ViewIds.guideline, 2);
    }

    public LifetimeBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    // Setters for binding variables

    public void setViewModel(@Nullable LifetimeBannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    public LifetimeBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used for the countdown LiveData registered in executeBindings.
        super(bindingComponent, root, 1);
        this.guideline = (Guideline)bindings[2];
        this.container = (ConstraintLayout)bindings[0];
        this.container.setTag(null);
        this.textView = (TextView)bindings[1];
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setViewModel((LifetimeBannerViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        boolean localizedDirty;
        // Slot 0 holds the countdown LiveData; any other slot reports no change.
        switch(localFieldId) {
            case 0:
                localizedDirty = this.onChangeViewModelLiveData((ObservableField)object, fieldId);
                break;
            default:
                localizedDirty = false;
        }

        return localizedDirty;
    }

    public final boolean onChangeViewModelLiveData(ObservableField<String> object, int fieldId) {
        // Only a change reported under BindingVariables.liveData sets bit 0x1 and returns true;
        // other field ids are ignored.
        if (fieldId == BindingVariables.liveData) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LifetimeBannerViewModel viewModel = this.mViewModel;
        long dirtyFlagsOr7 = 0L;
        LiveData liveData = null;
        String viewModelLiveDataValue = null;
        // Mask 7 covers all three bits, so a LiveData change, a new view model or a full
        // invalidation each rereads the text. For example, setViewModel alone leaves dirtyFlags at
        // 2, and 2 & 7 is nonzero.
        dirtyFlagsOr7 = dirtyFlags & 7L;
        if (dirtyFlagsOr7 != 0L) {
            if (viewModel != null) {
                liveData = viewModel.getCountdownText();
            }

            // Registering again on each pass moves the observation to the current view model's
            // LiveData; with a null view model, null is registered and the text becomes null.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                viewModelLiveDataValue = (String)liveData.getValue();
            }
        }

        if (dirtyFlagsOr7 != 0L) {
            TextViewBindingAdapter.setText(this.textView, viewModelLiveDataValue);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; it has no child bindings.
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
}
