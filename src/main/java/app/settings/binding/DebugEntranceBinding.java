/*
 * Keeps the debug entrance layout, a root frame with an edit field and two buttons, in step with a
 * DebugEntranceViewModel. Setting the view model, or a change in its input text LiveData, sets
 * bits in mDirtyFlags and asks for a rebind; executeBindings then takes the flags once and
 * refreshes the field. Typed text returns to the same LiveData through mCallback, and button
 * clicks come back through onViewClicked by dispatcher id.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.settings_impl.debug.entrance.DebugEntranceViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.click.ClickDispatcher;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;
import settings3.BindingVariables;

public class DebugEntranceBinding extends AbstractDebugEntranceBinding implements ClickDispatcher.ClickCallback {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // Writes text typed into the edit field back to the view model
  public InverseBindingListener mCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on every edit of the field; if the view model or its LiveData is null, the typed text
      // is not stored.
      String text = TextViewBindingAdapter.getTextString(DebugEntranceBinding.this.editText);
      DebugEntranceViewModel viewModel = DebugEntranceBinding.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> inputText = viewModel.getInputText();
        if (inputText != null) {
          inputText.setValue(text);
        }
      }
    }
  };

  /**
   * Bit 0x1 marks an input text change, 0x2 a new view model and 0x4 a full rebind. The field
   * starts with all bits set until the constructor's invalidateAll leaves only 0x4.
   */
  public long mDirtyFlags = -1L;

  public final FrameLayout mboundView0;

  public final Button mboundView2;

  public final Button mboundView3;

  public DebugEntranceBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings gathers the four views into an array indexed 0 to 3, and the other constructor
    // casts them by that position.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public DebugEntranceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (AppCompatEditText)bindings[1]);
    this.editText.setTag(null);
    this.mboundView0 = (FrameLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (Button)bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (Button)bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // executeBindings attaches dispatcher id 1 to mboundView2 and id 2 to mboundView3, so
    // onViewClicked can tell the two buttons apart.
    this.mCallback1 = new ClickDispatcher(this, 1);
    this.mCallback2 = new ClickDispatcher(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true;
      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BindingVariables.viewModel == variableId) {
      setViewModel((DebugEntranceViewModel)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(DebugEntranceViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onModelChanged((MutableLiveData<String>)object, fieldId);
    }
    return false;
  }

  public final boolean onModelChanged(MutableLiveData<String> model, int fieldId) {
    // Only a change reported with the all id marks the text dirty. Returning true lets the base
    // class schedule a rebind, while false leaves the bindings alone.
    if (fieldId == BindingVariables.all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    // Flags are copied and cleared under the lock, so a change that arrives while binding runs
    // sets fresh bits and brings another pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String modelInputTextGet = null;
    DebugEntranceViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x7L) != 0L) {
      LiveData<String> model = null;
      if (viewModel != null)
        model = viewModel.getInputText();
      // Slot 0 is registered even when the model is null, which drops any earlier registration so
      // a replaced view model's LiveData stops triggering onFieldChange.
      updateLiveDataRegistration(0, model);
      if (model != null)
        modelInputTextGet = model.getValue();
    }
    if ((dirtyFlags & 0x7L) != 0L)
      TextViewBindingAdapter.setText(this.editText, modelInputTextGet);
    if ((dirtyFlags & 0x4L) != 0L) {
      // Only the full-rebind bit attaches the text watcher and the click listeners, so they are
      // set once after construction or invalidateAll and not on each change.
      TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.mCallback);
      this.mboundView2.setOnClickListener(this.mCallback1);
      this.mboundView3.setOnClickListener(this.mCallback2);
    }
  }

  @Override
  public final void onViewClicked(int sourceId, View callbackArg_0) {
    // Example: a click on mboundView3 arrives with id 2 and calls verifyPasscode, and a click on
    // mboundView2 arrives with id 1 and clears the input. With a null view model, nothing happens.
    switch (sourceId) {
      case 2: {
        DebugEntranceViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.verifyPasscode();
        break;
      }
      case 1: {
        DebugEntranceViewModel viewModel = this.viewModel;
        if (viewModel != null)
          viewModel.clearInput();
        break;
      }
    }
  }

  public final View.OnClickListener mCallback2;

  public final View.OnClickListener mCallback1;
}
