/*
 * Fills a flexbox with caption items taken from a view model's caption list and selected-caption
 * set. The setters for the view model, count and layout-params callback each raise a dirty bit and
 * request a rebind, while changes to the two LiveData values arrive through onFieldChange. Every
 * bit in use falls in the 0x7b mask, so executeBindings always reads both values, unboxes the
 * count and hands everything to FlexboxBinder.bindItems in one call.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;

import free.tube.premium.dzapk.R;
import free.tube.premium.cydetro.tuber.ptoapp.player.more.MoreOptionsCaptionViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.databinding.DataBindingComponent;
import app.flexbox.FlexboxBinder;
import app.playeroptions.CaptionEntity;
import androidx.lifecycle.LifecycleOwner;
import lifecycle.ObservableField;

public class MoreOptionsCaptionBinding extends MoreOptionsCaptionBaseBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title row, back button and title text have no binding expression, so they are found
        // by id into slots 2 to 4; slot 1 holds the flexbox.
        sViewsWithIds.put(R.id.llTitle, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public final LinearLayout rootLayout;

    public final FlexboxLayout flexboxCaptions;

    /**
     * Starts at all ones; the constructor's invalidateAll replaces this with 0x40 before any pass.
     */
    public long mDirtyFlags = -1;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedCaptions
        flag 1 (0x2L): viewModel.captionList
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): count
        flag 5 (0x20L): layoutParamsListener
        flag 6 (0x40L): null
    flag mapping end*/

    public MoreOptionsCaptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MoreOptionsCaptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives observer slots 0 (selected captions) and 1 (caption list),
        // matching onFieldChange.
        super(bindingComponent, root, 2,
                (ImageView) bindings[3],
                (LinearLayout) bindings[2],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flexboxCaptions = (FlexboxLayout) bindings[1];
        this.flexboxCaptions.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside the 0x7b mask, so the first pass binds the flexbox even before
                // any variable is set, using a null list, a null set and a count of 0.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 70, 108, 53 and 13 select the lifecycle owner, view model, count and layout-params
        // callback; any other id returns false.
        if (70 == variableId) {
            bindLifecycleOwner((LifecycleOwner) variable);
        }
        else if (108 == variableId) {
            setViewModel((MoreOptionsCaptionViewModel) variable);
        }
        else if (53 == variableId) {
            // The cast needs an Integer or null; a null count is later unboxed as 0.
            setCount((Integer) variable);
        }
        else if (13 == variableId) {
            setLayoutParamsListener((Function1<FlexboxLayout.LayoutParams, Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLayoutParamsListener(Function1<FlexboxLayout.LayoutParams, Unit> LayoutParamsListener) {
        this.mLayoutParamsListener = LayoutParamsListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setCount(Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    public void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stores the owner: no dirty bit, no rebind, and the base setLifecycleOwner is not
        // called.
        this.mLifecycleOwner = lifecycleOwner;
    }

    public void setViewModel(MoreOptionsCaptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    /**
     * Slot 0 is the selected-caption set and slot 1 the caption list, as registered in
     * executeBindings. Only fieldId 0 marks a bit; anything else returns false.
     */
    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSetChanged((ObservableField<Set<CaptionEntity>>) object, fieldId);
            case 1 :
                return onListChanged((ObservableField<List<CaptionEntity>>) object, fieldId);
        }
        return false;
    }
    public final boolean onListChanged(ObservableField<List<CaptionEntity>> captionList, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
    }
    public final boolean onSetChanged(ObservableField<Set<CaptionEntity>> selectedCaptions, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoreOptionsCaptionViewModel viewModel = mViewModel;
        Integer count = mCount;
        Function1<FlexboxLayout.LayoutParams, Unit> layoutParamsListener = mLayoutParamsListener;
        Set viewModelSelectedCaptions = null;
        List list = null;
        int countViewDataBindingSafeUnbox = 0;

        // 0x7b is every bit in the flag mapping, so any change rereads both LiveData values. For
        // example, with a count of 3 and a list of five captions, a change to the selected set
        // alone still passes all five captions, the new set and 3 to bindItems.
        if ((dirtyFlags & 0x7bL) != 0) {

                LiveData selectedCaptionsData = null;
                LiveData captionListData = null;

                if (viewModel != null) {
                    // read viewModel.selectedCaptions
                    selectedCaptionsData = viewModel.getSelectedCaptions();
                    // read viewModel.captionList
                    captionListData = viewModel.getCaptionList();
                }
                // A null view model registers null, which drops the observers left on any previous
                // model's values.
                updateLiveDataRegistration(0, selectedCaptionsData);
                updateLiveDataRegistration(1, captionListData);

                countViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(count);

                if (selectedCaptionsData != null) {
                    viewModelSelectedCaptions = (Set) selectedCaptionsData.getValue();
                }
                if (captionListData != null) {
                    list = (List) captionListData.getValue();
                }
        }
        if ((dirtyFlags & 0x7bL) != 0) {
            // The layout-params callback is read from its field on each pass and stays null if
            // setLayoutParamsListener was never called.
            FlexboxBinder.bindItems(this.flexboxCaptions, list, viewModelSelectedCaptions, viewModel, countViewDataBindingSafeUnbox, true, layoutParamsListener, null, null);
        }
    }
}
