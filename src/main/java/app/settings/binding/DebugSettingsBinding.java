/*
 * Keeps the debug settings layout in step with a DebugSettingsViewModel. The layout holds an
 * included tool bar, a switch row, a duration edit field, a title and a flexbox of category items.
 * Four LiveData values of the view model are observed in local slots 0 to 3, and the view model,
 * layout callback and column count variables each set their own bit in mDirtyFlags.
 * executeBindings tests masks over those bits so each view is refreshed only when one of its
 * inputs changed. The included tool bar binding is invalidated, queried, given the lifecycle owner
 * and executed along with this one.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvonex.module.settings_impl.debug.DebugSettingsViewModel;

import java.util.List;
import java.util.Set;

import ad.scene.LayoutIds;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.flexbox.FlexboxBinder;
import app.ui.click.ClickDispatcher;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import settings.category.CategoryItem;
import settings3.BindingVariables;
import settings3.ViewIds;
import binding.LayoutToolBarBinding;

public class DebugSettingsBinding extends AbstractDebugSettingsBinding implements ClickDispatcher.ClickCallback {
  public static final IncludedLayouts sIncludes = new IncludedLayouts(10);

  public static final SparseIntArray sViewsWithIds;

  // Writes text typed into the edit field back to the view model
  public InverseBindingListener mCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Copies the field's text into the view model's duration LiveData on every edit; if the view
      // model or that LiveData is null, the text is not stored.
      String text = TextViewBindingAdapter.getTextString(DebugSettingsBinding.this.editText);
      DebugSettingsViewModel viewModel = DebugSettingsBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> durationText = viewModel.getDurationText();
        if (durationText != null) {
          durationText.setValue(text);
        }
      }
    }
  };

  /**
   * Bits: 0x1 switch state, 0x2 selected items, 0x4 duration text, 0x8 items, 0x10 view model,
   * 0x20 layout callback, 0x80 column count and 0x100 full rebind. The constructor's invalidateAll
   * leaves 0x100 as the only bit set.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final ConstraintLayout mboundView1;

  static {
    // The root at binding index 0 includes the tool bar layout, and the tool bar's binding lands
    // at index 7 of the mapped array.
    sIncludes.setIncludes(0, new String[] { "layout_tool_bar" }, new int[] { 7 }, new int[] { LayoutIds.toolBar });
    // The summary and hint views are found by their view ids rather than by tags, and are stored
    // at indexes 8 and 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.summaryView, 8);
    sViewsWithIds.put(ViewIds.hintView, 9);
  }

  public final ConstraintLayout mboundView3;

  public final FlexboxLayout mboundView6;

  public DebugSettingsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public DebugSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four local field slots, 0 to 3, hold the observed LiveData. The casts take the edit field,
    // switch, title, summary and hint from fixed indexes of the mapped array.
    super(bindingComponent, root, 4, (AppCompatEditText)bindings[4], (SwitchCompat)bindings[2], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[9]);
    this.editText.setTag(null);
    this.toolBar = (LayoutToolBarBinding)bindings[7];
    // Registering the tool bar as a contained binding routes the rebinds it requests through this
    // binding.
    setContainedBinding(this.toolBar);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ConstraintLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (ConstraintLayout)bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (FlexboxLayout)bindings[6];
    this.mboundView6.setTag(null);
    this.switchButton.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    this.mCallback2 = new ClickDispatcher(this, 2);
    this.mCallback3 = new ClickDispatcher(this, 3);
    this.mCallback1 = new ClickDispatcher(this, 1);
    // The tool bar field must be assigned before this call, because invalidateAll also invalidates
    // the tool bar binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 256L;
    }
    this.toolBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Pending work in the included tool bar also counts as pending here.
    if (this.toolBar.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner on lets the tool bar's own LiveData observations follow the same
    // lifecycle.
    this.toolBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((DebugSettingsViewModel)variable);
    } else if (BindingVariables.layoutCallback == variableId) {
      setLayoutCallback((Function1<FlexboxLayout.LayoutParams, Unit>)variable);
    } else if (BindingVariables.lifecycleOwner == variableId) {
      setLifecycleOwnerVariable((LifecycleOwner)variable);
    } else if (BindingVariables.columnCount == variableId) {
      setColumnCount((Integer)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onSwitchStateChanged((MutableLiveData<Boolean>)object, fieldId);
      case 1:
        return onSetChanged((MutableLiveData<Set<CategoryItem>>)object, fieldId);
      case 2:
        return onTitleChanged((MutableLiveData<String>)object, fieldId);
      case 3:
        return onListChanged((MutableLiveData<List<CategoryItem>>)object, fieldId);
    }
    return false;
  }

  public final boolean onSwitchStateChanged(MutableLiveData<Boolean> model, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  public final boolean onSetChanged(MutableLiveData<Set<CategoryItem>> model, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Handles slot 2, which executeBindings registers with the duration text LiveData. A change sets
   * bit 0x4, which refreshes the edit field.
   */
  public final boolean onTitleChanged(MutableLiveData<String> model, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  public final boolean onListChanged(MutableLiveData<List<CategoryItem>> model, int fieldId) {
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  public void setLayoutCallback(Function1<FlexboxLayout.LayoutParams, Unit> layoutCallback) {
    this.layoutInit = layoutCallback;
    synchronized (this) {
      this.mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingVariables.layoutCallback);
    super.requestRebind();
  }

  /**
   * A null count is stored as it is here and becomes 0 when executeBindings unboxes it.
   */
  public void setColumnCount(Integer columnCount) {
    this.columnCount = columnCount;
    synchronized (this) {
      this.mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(BindingVariables.columnCount);
    super.requestRebind();
  }

  public void setLifecycleOwnerVariable(LifecycleOwner lifecycleOwner) {
    this.lifecycleOwner = lifecycleOwner;
  }

  public void setViewModel(DebugSettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Set modelItemsSelectedItems = null;
    String modelDurationTextGet = null;
    boolean switchButtonBooleanModelIsDebugGet = false;
    List modelItemsItems = null;
    Function1<FlexboxLayout.LayoutParams, Unit> layoutInit = this.layoutInit;
    DebugSettingsViewModel viewModel = this.viewModel;
    Integer columnCount = this.columnCount;
    // Mask 0x1BF covers every bit except 0x40, so the LiveData are read only when some input
    // changed.
    if ((dirtyFlags & 0x1BFL) != 0L) {
      // Mask 0x111 means a full rebind, a new view model or a switch change. A null view model or
      // a null value unboxes to false, so the switch shows as unchecked.
      if ((dirtyFlags & 0x111L) != 0L) {
        LiveData<Boolean> model = null;
        if (viewModel != null)
          model = viewModel.getSwitchState();
        updateLiveDataRegistration(0, model);
        switchButtonBooleanModelIsDebugGet = ViewDataBinding.safeUnbox(model != null ? model.getValue() : null);
      }
      // Mask 0x1BA means a full rebind, a column count, a layout callback, a view model, the items
      // or the selection. Both collections are re-read together because bindItems takes them in
      // one call.
      if ((dirtyFlags & 0x1BAL) != 0L) {
        LiveData<Set<CategoryItem>> selectedItemsModel = null;
        LiveData<List<CategoryItem>> itemsModel = null;
        if (viewModel != null) {
          selectedItemsModel = viewModel.getSelectedItems();
          itemsModel = viewModel.getItems();
        }
        // Registering null models unregisters the earlier LiveData, so a replaced view model stops
        // feeding changes.
        updateLiveDataRegistration(1, selectedItemsModel);
        updateLiveDataRegistration(3, itemsModel);
        if (selectedItemsModel != null)
          modelItemsSelectedItems = selectedItemsModel.getValue();
        if (itemsModel != null)
          modelItemsItems = itemsModel.getValue();
      }
      if ((dirtyFlags & 0x114L) != 0L) {
        LiveData<String> model = null;
        if (viewModel != null)
          model = viewModel.getDurationText();
        updateLiveDataRegistration(2, model);
        if (model != null)
          modelDurationTextGet = model.getValue();
      }
    }
    int columnCountValue = 0;
    // Example: with columnCount null, safeUnbox yields 0, and that 0 is what bindItems receives.
    if ((dirtyFlags & 0x1BAL) != 0L)
      columnCountValue = ViewDataBinding.safeUnbox(columnCount);
    if ((dirtyFlags & 0x114L) != 0L)
      TextViewBindingAdapter.setText(this.editText, modelDurationTextGet);
    // The text watcher and the three click listeners are attached only on the full-rebind bit
    // 0x100.
    if ((dirtyFlags & 0x100L) != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.mCallback);
      this.mboundView1.setOnClickListener(this.mCallback1);
      this.mboundView3.setOnClickListener(this.mCallback2);
      this.titleView.setOnClickListener(this.mCallback3);
    }
    // The tool bar receives the same view model whenever a new one is set or everything is
    // invalidated.
    if ((dirtyFlags & 0x110L) != 0L)
      this.toolBar.setViewModel(viewModel);
    if ((dirtyFlags & 0x1BAL) != 0L) {
      FlexboxBinder.bindItems(this.mboundView6, modelItemsItems, modelItemsSelectedItems, viewModel, columnCountValue, false, layoutInit, null, null);
    }
    if ((dirtyFlags & 0x111L) != 0L)
      CompoundButtonBindingAdapter.setChecked(this.switchButton, switchButtonBooleanModelIsDebugGet);
    // Runs the tool bar's pending bindings after this binding's own view updates.
    executeBindingsOn(this.toolBar);
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    // Example: a click on mboundView1 arrives with id 1 and a click on mboundView3 with id 2, and
    // both call toggleSwitch. A click on the title arrives with id 3 and passes the clicked view
    // to restartWithDelay. With a null view model, nothing happens.
    switch (sourceId) {
      case 3: {
        DebugSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.restartWithDelay(callbackArg_0);
        break;
      }
      case 2: {
        DebugSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.toggleSwitch();
        break;
      }
      case 1: {
        DebugSettingsViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.toggleSwitch();
        break;
      }
    }
  }

  public final LayoutToolBarBinding toolBar;

  public final View.OnClickListener mCallback1;

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback3;
}
