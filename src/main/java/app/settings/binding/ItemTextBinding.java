/*
 * Binds one options row, a root layout with an icon and a text, to an OptionsEntity, its position
 * and an item event listener. Each setter records a bit and asks for a rebind. executeBindings
 * then refreshes only what depends on the changed values: click listeners on a new item or
 * callback, view tags on a new item or position, and the icon and text on a new item alone.
 */
package app.settings.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.paging.ItemEventListener;
import app.selvotro.RecyclerBindings;
import app.settings.options.OptionsEntity;
import app.ui3.ImageViewKt;
import app.ui3.ViewKt;
import androidx.databinding.DataBindingComponent;
import settings3.BindingVariables;

public class ItemTextBinding extends AbstractItemBinding {
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Bits: 0x1 item, 0x2 callback, 0x4 position and 0x8 full rebind, which invalidateAll sets on
   * its own.
   */
  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public final ImageView mboundView1;

  public final TextView mboundView2;

  public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView)bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 8L;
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
    if (BindingVariables.item == variableId) {
      setItem((OptionsEntity)variable);
    } else if (BindingVariables.callback == variableId) {
      setCallback((ItemEventListener<OptionsEntity>)variable);
    } else if (BindingVariables.position == variableId) {
      // The value must be a non-null Integer, because it is unboxed into the int parameter of
      // setPosition.
      setPosition((Integer)variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(OptionsEntity item) {
    this.item = item;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingVariables.item);
    super.requestRebind();
  }

  public void setCallback(ItemEventListener<OptionsEntity> callback) {
    this.callback = callback;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.callback);
    super.requestRebind();
  }

  public void setPosition(int position) {
    this.position = position;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.position);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0L;
    int drawableRes = 0;
    String titleText = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    OptionsEntity item = this.item;
    ItemEventListener<OptionsEntity> callback = this.callback;
    int position = this.position;
    // With a null item, the icon resource stays 0 and the text stays null, and those defaults are
    // still applied below.
    if ((dirtyFlags & 0x9L) != 0L && item != null) {
      drawableRes = item.getIconDrawable();
      titleText = item.getKey();
    }
    // Mask 0xB means a new item, a new callback or a full rebind.
    if ((dirtyFlags & 0xBL) != 0L)
      RecyclerBindings.bindClickListeners(this.mboundView0, item, callback, false);
    // Example: calling setPosition alone sets 0x4, which matches only mask 0xD, so the tags are
    // refreshed while the icon, text and listeners are left untouched.
    if ((dirtyFlags & 0xDL) != 0L)
      ViewKt.setTags(this.mboundView0, null, position, item);
    if ((dirtyFlags & 0x9L) != 0L) {
      ImageViewKt.setImageResAttr(this.mboundView1, drawableRes);
      TextViewBindingAdapter.setText(this.mboundView2, titleText);
    }
  }
}
