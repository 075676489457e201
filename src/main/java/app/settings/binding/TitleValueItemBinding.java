/*
 * Binds one IItemBean to a row with a title text view and a value text view in a ConstraintLayout
 * root. setItem stores the bean and sets flag 0x1, and invalidateAll sets 0x2. When either is set,
 * executeBindings writes the bean's title resource and value string into the two views. A null
 * bean writes resource 0 to the title and null text to the value.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import settings3.BindingVariables;

public class TitleValueItemBinding extends AbstractTitleValueItemBinding {
  @Nullable
  public  static final IncludedLayouts sIncludes;
  @Nullable
  public  static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  public  final ConstraintLayout rootLayout;
  // dirty flag
  public  long mDirtyFlags;

  public TitleValueItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: root at 0, title at 1, value at 2. No includes or id map are given.
    this(bindingComponent,root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public TitleValueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );

    // Starts fully dirty; invalidateAll below narrows this to 0x2, so the first pass still fills
    // both views.
    mDirtyFlags = -1L;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers used by mapBindings.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.valueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingVariables.item == variableId) {
      setItem((com.ixvonex.module.settings_impl.bean.IItemBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.ixvonex.module.settings_impl.bean.IItemBean item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset under the lock, so a concurrent setItem sets its bit afresh and triggers
    // another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    int itemTitle = 0;
    java.lang.String itemValue = null;
    com.ixvonex.module.settings_impl.bean.IItemBean item = this.item;


    // Mask 0x3 means a new item or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
        // read item.value
        itemValue = item.getValue();
      }

      app.ui3.ViewKt.setTextRes(this.titleView, itemTitle);
      // setText skips the write when the text is unchanged, avoiding needless layout work.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, itemValue);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No registered observers, so no field change requests a rebind.
    return false ;
  }

}
