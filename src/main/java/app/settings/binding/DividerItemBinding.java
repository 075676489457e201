/*
 * Binds one IItemBean to a divider row: the bean's title resource goes into the title view, and
 * the divider view is only located. setItem raises bit 0x1 of mDirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock, and refreshes the title when
 * bit 0x1 (item) or bit 0x2 (full invalidation) is set.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import settings3.BindingVariables;
import settings3.ViewIds;

public class DividerItemBinding extends AbstractDividerBinding {
  @Nullable
  public  static final IncludedLayouts sIncludes;
  public  static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is found by its id and stored at slot 2. Slot 0 is the root and slot 1 the title
    // view.
    sViewsWithIds.put(ViewIds.divider, 2);
  }
  @NonNull
  public  final ConstraintLayout rootLayout;
  public  long mDirtyFlags;

  public DividerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent,root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public DividerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );

    // -1 marks every bit dirty until invalidateAll below narrows it to 0x2, so the first
    // executeBindings still fills the title.
    mDirtyFlags = -1L;
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags removes the binding markers that mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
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
    synchronized (this) {
      // Copying and then clearing under the lock means a setItem arriving during the view updates
      // sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field variables
    int itemTitle = 0;
    com.ixvonex.module.settings_impl.bean.IItemBean item = this.item;


    // Mask 0x3 covers both the item bit and the invalidation bit. With a null item, itemTitle
    // stays 0 and that 0 is what setTextRes receives.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.title
        itemTitle = item.getTitle();
      }

      app.ui3.ViewKt.setTextRes(this.titleView, itemTitle);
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
    // No observable fields are registered here, so no change ever needs a rebind.
    return false ;
  }

}
