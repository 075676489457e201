/*
 * Concrete binding for a layout whose root is a single FlexboxLayout of bottom-tab items. Four
 * inputs (view model, lifecycle owner, tab position, layout listener) arrive through typed setters
 * or setVariable. Each setter stores its value, sets its dirty bit and requests a rebind. The view
 * model's items and selected-items LiveData are observed as local fields 1 and 0, whose changes
 * set bits through onFieldChange. executeBindings takes and clears the flags, re-registers both
 * LiveData, reads their values and passes everything to FlexboxBinder.bindItems.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.flexbox.FlexboxBinder;
import app.maintab.MainBottomTabEntity;
import com.welsabex.ixvonex.main.bottom_tab.MainBottomTabViewModel;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FlexTabsBinding extends MainBottomTabBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = null;

  /**
   * Dirty bits: 0x1 selected items, 0x2 items, 0x4 view model, 0x8 lifecycle owner, 0x10 tab
   * position, 0x20 layout listener, 0x40 full invalidate. The start value -1 sets every bit.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final FlexboxLayout mboundView0;

  public FlexTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Collects one view, the root, into the bindings array; there are no includes or id-tagged
    // views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  public FlexTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Two local field slots, used by the LiveData registrations 0 and 1.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (FlexboxLayout) bindings[0];
    this.mboundView0.setTag(null);
    
    setRootTag(root);
    
    invalidateAll();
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
          // Sets only the full-invalidate bit; the 0x7f mask in executeBindings still treats it as
          // "rebind everything".
          mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // the flexbox config (FlexItemConfig) binds its view model and owner under the app-wide ids
    if (108 == variableId || ad.scene.FeedbackVariables.item == variableId) {
      setViewModel((MainBottomTabViewModel) variable);
    }
    else if (70 == variableId || ad.scene.FeedbackVariables.lifecycleOwner == variableId) {
      setListener((androidx.lifecycle.LifecycleOwner) variable);
    }
    else if (53 == variableId) {
      setTabPosition((Integer) variable);
    }
    else if (13 == variableId) {
      setLayoutListener((Function1<FlexboxLayout.LayoutParams, Unit>) variable);
    }
    else {
      // false tells the caller this binding does not know the variable id.
      variableSet = false;
    }
    return variableSet;
  }

  public void setLayoutListener(Function1<FlexboxLayout.LayoutParams, Unit> LayoutListener) {
    this.mLayoutListener = LayoutListener;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    // Uses the same id that setVariable accepts for this input; super.requestRebind schedules the
    // binding pass instead of running it now.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  public void setTabPosition(int TabPosition) {
    this.mTabPosition = TabPosition;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  public void setListener(androidx.lifecycle.LifecycleOwner Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }

  public void setViewModel(MainBottomTabViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(108);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0 and 1 match the updateLiveDataRegistration calls in executeBindings; any other slot
    // is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelectedItems((androidx.lifecycle.MutableLiveData<Set<MainBottomTabEntity>>) object, fieldId);
      case 1 :
        return onChangeViewModelItems((androidx.lifecycle.MutableLiveData<List<MainBottomTabEntity>>) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means the whole observed value changed
  public final boolean onChangeViewModelSelectedItems(androidx.lifecycle.MutableLiveData<Set<MainBottomTabEntity>> ViewModelSelectedItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelItems(androidx.lifecycle.MutableLiveData<List<MainBottomTabEntity>> ViewModelItems, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are read and cleared together under the lock. A change arriving mid-binding sets fresh
    // bits and triggers another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Set<MainBottomTabEntity> tagListViewModelGetSelectedItems1 = null;
    MainBottomTabViewModel viewModel = mViewModel;
    List<MainBottomTabEntity> tagListViewModelGetItems0 = null;
    LiveData<Set<MainBottomTabEntity>> tagListViewModelGetSelectedItems = null;
    LiveData<List<MainBottomTabEntity>> tagListViewModelGetItems = null;
    androidx.lifecycle.LifecycleOwner listener = mListener;
    int tabPosition = mTabPosition;
    Function1<FlexboxLayout.LayoutParams, Unit> layoutListener = mLayoutListener;

    // Any dirty bit re-reads everything. For example, setTabPosition sets only 0x10, but 0x10 &
    // 0x7f is non-zero, so both LiveData values are read again.
    if ((dirtyFlags & 0x7fL) != 0) {
        if (viewModel != null) {
          // read viewModel.selectedItems
          tagListViewModelGetSelectedItems = viewModel.getSelectedItems();
          // read viewModel.items
          tagListViewModelGetItems = viewModel.getItems();
        }
        // Runs even when the view model is null. Passing null drops the observers of a previous
        // view model so its LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, tagListViewModelGetSelectedItems);
        updateLiveDataRegistration(1, tagListViewModelGetItems);

        if (tagListViewModelGetSelectedItems != null) {
            // read viewModel.selectedItems.getValue()
            tagListViewModelGetSelectedItems1 = tagListViewModelGetSelectedItems.getValue();
        }
        if (tagListViewModelGetItems != null) {
            // read viewModel.items.getValue()
            tagListViewModelGetItems0 = tagListViewModelGetItems.getValue();
        }
    }
    if ((dirtyFlags & 0x7fL) != 0) {
        // Runs whenever anything is dirty. Items or selected items are passed as null when the
        // view model or its LiveData values are null.
        FlexboxBinder.bindItems(this.mboundView0, tagListViewModelGetItems0, tagListViewModelGetSelectedItems1, viewModel, tabPosition, false, layoutListener, null, listener);
    }
  }
}
