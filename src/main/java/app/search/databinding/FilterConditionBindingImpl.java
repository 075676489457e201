/*
 * Binds a filter section made of a title TextView and a FlexboxLayout of selectable items fed from
 * a FilterConditionViewModel. Each setter stores its variable in the base-class field, ORs one bit
 * into pendingFlags and requests a rebind. The two LiveData sources set their own bits through
 * onFieldChange. executeBindings takes a snapshot of pendingFlags, clears it, then uses bit masks
 * to choose which of the title, the item list and the layout width to refresh. Bits: 0x01 selected
 * set, 0x02 item list, 0x08 lifecycle owner, 0x10 view model, 0x20 max count, 0x40 layout
 * listener, 0x80 full invalidate.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.flexbox.FlexboxBinder;
import app.searchfilter.FilterCategory;
import app.ui3.TextViewKt;
import app.ui3.ViewKt;
import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.search_impl.search.filter.condition.FilterConditionViewModel;
import filter.FilterItem;
import res.BindingKeys;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FilterConditionBindingImpl extends FilterConditionBinding {

    public static final IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;

    /**
     * Starts at -1 so every bit reads as pending. The constructor's invalidateAll then replaces it
     * with exactly 0x80.
     */
    public long pendingFlags = -1L;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FlexboxLayout filterLayout;

    public FilterConditionBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps three views from the inflated tree into children[], at the indexes the next
        // constructor casts: 0 root, 1 title, 2 flexbox.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIds));
    }

    public FilterConditionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] children) {
        // Two observed local fields, matching LiveData registration slots 0 and 1 used in
        // executeBindings.
        super(bindingComponent, view, 2);
        this.rootLayout = (LinearLayout) children[0];
        // Clearing each tag removes the marker data binding left on the view once it has been
        // mapped.
        this.rootLayout.setTag(null);
        this.titleText = (TextView) children[1];
        this.titleText.setTag(null);
        this.filterLayout = (FlexboxLayout) children[2];
        this.filterLayout.setTag(null);
        setRootTag(view);
        // Sets only 0x80, which passes every mask below, so the first executeBindings refreshes
        // title, items and width.
        invalidateAll();
    }

    /**
     * Only stores the field: no flag bit is set and no rebind is requested, and executeBindings
     * never reads fragmentManager.
     */
    public void setFragmentManager(@Nullable FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public boolean setVariable(int field, @Nullable Object bean) {
        // Dispatches on the variable key and returns false for any key this layout does not
        // handle. Each cast throws ClassCastException on a wrong type, while null passes through
        // to the setter.
        boolean result = true;
        if (BindingKeys.fragmentManager == field) {
            setFragmentManager((FragmentManager) bean);
        } else if (BindingKeys.lifecycleOwner == field) {
            setLifecycleOwner((androidx.lifecycle.LifecycleOwner) bean);
        } else if (BindingKeys.viewModel == field) {
            setViewModel((FilterConditionViewModel) bean);
        } else if (BindingKeys.maxCount == field) {
            setMaxCount((Integer) bean);
        } else if (BindingKeys.layoutListener == field) {
            setLayoutListener((Function1<FlexboxLayout.LayoutParams, Unit>) bean);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The value lands in selectedCount. Bit 0x20 is inside the 0xfb item mask, so the item list is
     * rebound with the new limit while the title is not touched.
     */
    public void setMaxCount(@Nullable Integer maxCount) {
        this.selectedCount = maxCount;
        synchronized (this) {
            pendingFlags |= 32;
        }
        notifyPropertyChanged(BindingKeys.maxCount);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Defaults that apply when there is no view model or value: title resource 0, limit 0 and
        // no items.
        int titleTextRes = 0;
        int maxCount = 0;
        Set<FilterItem> checkedConditions = null;
        List<FilterItem> filterConditions = null;

        // Reads and resets the pending flags.
        long previousPendingFlags = 0;
        // Reading and clearing under the lock means a change flagged while this bind runs sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            previousPendingFlags = pendingFlags;
            pendingFlags = 0;
        }

        androidx.lifecycle.LifecycleOwner lifecycleOwner = resultHandler;
        // viewModel presenter logic.
        FilterConditionViewModel vm = filterViewModel;
        Integer maxCountValue = selectedCount;
        // Function that sets the given layout params on the view.
        Function1<FlexboxLayout.LayoutParams, Unit> onLayoutParamsCreated = layoutListener;
        // Every bit except 0x04, which nothing here sets. Example: after setViewModel alone, flags
        // are 0x10 and itemFlags is 0x10. The title block (0x90) runs and the width block (0x80)
        // does not.
        long itemFlags = previousPendingFlags & 0xfbL;

        if (itemFlags != 0) {
            // The title depends only on the view model, so it is re-read just on a model change or
            // a full invalidate.
            if ((previousPendingFlags & 0x90L) != 0) {
                FilterCategory filterCategory = null;
                if (vm != null) {
                    filterCategory = vm.getFilterType();
                }
                // A null model or null category leaves titleTextRes at 0, and that 0 is still
                // passed to setTextWithArgs below.
                if (filterCategory != null) {
                    // Text resource identifier.
                    titleTextRes = filterCategory.getTextRes();
                }
            }
            // Backing field for selected conditions.
            LiveData<Set<FilterItem>> liveSelectedConditions = null;
            // Backing field for list of conditions.
            LiveData<List<FilterItem>> liveConditions = null;
            // Both LiveData are fetched again on every item pass so their registrations follow the
            // current model. A null model registers null and drops earlier observers.
            if (vm != null) {
                liveSelectedConditions = vm.getSelectedConditions();
                liveConditions = vm.getConditionList();
            }

            // Observes the LiveData so the binding refreshes when their values change.
            updateLiveDataRegistration(0, liveSelectedConditions);
            updateLiveDataRegistration(1, liveConditions);
            // safeUnbox turns a null max count into 0.
            maxCount = safeUnbox(maxCountValue);
            // getValue can be null before a value is posted, and that null reaches bindItems
            // unchanged.
            if (liveSelectedConditions != null) {
                checkedConditions = liveSelectedConditions.getValue();
            }
            if (liveConditions != null) {
                filterConditions = liveConditions.getValue();
            }
        }
        if ((previousPendingFlags & 0x90L) != 0) {
            TextViewKt.setTextWithArgs(titleText, titleTextRes, 0);
        }
        if (itemFlags != 0) {
            // Hands the items, the selected set, the model, the limit, the layout-params callback
            // and the lifecycle owner to the binder. The false and null arguments are fixed.
            FlexboxBinder.bindItems(filterLayout, filterConditions, checkedConditions, vm, maxCount, false, onLayoutParamsCreated, null, lifecycleOwner);
        }
        // Runs only on a full invalidate, so the width multiple is applied once after construction
        // unless invalidateAll is called again.
        if ((previousPendingFlags & 0x80L) != 0) {
            ViewKt.setWidthMultiple(this.filterLayout, 126.0f, 2.0f);
        }
    }

    /**
     * super.setLifecycleOwner lets the base class observe the registered LiveData for this owner.
     * The copy in resultHandler is what executeBindings passes to FlexboxBinder. Bit 8 falls in
     * the item mask.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner resultHandler) {
        super.setLifecycleOwner(resultHandler);
        this.resultHandler = resultHandler;
        synchronized (this) {
            pendingFlags |= 8L;
        }
        notifyPropertyChanged(BindingKeys.lifecycleOwner);
        super.requestRebind();
    }

    public void setViewModel(@Nullable FilterConditionViewModel vm) {
        this.filterViewModel = vm;
        synchronized (this) {
            pendingFlags |= 16L;
        }
        notifyPropertyChanged(BindingKeys.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) return true;
        }
        return false;
    }

    /**
     * Overwrites rather than ORs, so any pending bits are replaced by 0x80. Because 0x80 passes
     * every mask, no block is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match updateLiveDataRegistration: 0 is the selected set and 1 the item list. A
     * true result tells the base class the change needs a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onSelectedChanged((MutableLiveData<Set<FilterItem>>) object, fieldId);
            case 1:
                return onFilterItemsChanged((MutableLiveData<List<FilterItem>>) object, fieldId);
        }
    }

    /**
     * Only the whole-value key BindingKeys.all marks bit 0x01. Any other field id returns false
     * and leaves flags unchanged.
     */
    public final boolean onSelectedChanged(@Nullable MutableLiveData<Set<FilterItem>> selectedCategory, int flagName) {
        // Sets pending flags in a safe manner based on [LiveData] value changes.
        if (flagName == BindingKeys.all) {
            synchronized (this) {
                pendingFlags |= 0x01L;
            }

            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 1: BindingKeys.all marks bit 0x02, which reaches only the item block.
     */
    public final boolean onFilterItemsChanged(@Nullable MutableLiveData<List<FilterItem>> filterItems, int flagName) {
        // Sets pending flags in a safe manner based on [LiveData] value changes.
        if (flagName == BindingKeys.all) {
            synchronized (this) {
                pendingFlags |= 0x02L;
            }

            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in the item mask only, so the new callback is used the next time items are
     * bound.
     */
    public void setLayoutListener(@Nullable Function1<FlexboxLayout.LayoutParams, Unit> layoutListener) {
        this.layoutListener = layoutListener;
        synchronized (this) {
            pendingFlags |= 64;
        }
        notifyPropertyChanged(BindingKeys.layoutListener);
        super.requestRebind();
    }
}
