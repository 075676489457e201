/*
 * Binds one row that shows a CaptionEntity's text in a label inside a clickable LinearLayout.
 * Setters store the item or callback and mark a dirty bit. executeBindings copies and clears the
 * bits, sets the label when the item bit or a full invalidate is set, and attaches the click
 * listener only on a full invalidate. Clicks reach onItemClick through a ClickListener built with
 * id 1, and onItemClick reads the current callback and item at click time.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.playeroptions.CaptionEntity;
import app.ui.listeners.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.databinding.DataBindingComponent;

public class ItemBinding extends BaseItemBinding implements ClickListener.ClickCallback {
  /**
   * Included layouts
   */
  public static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * There is no id map: slot 0 (the root) and slot 1 (the label) are found by their layout tags,
   * matching the array size 2 below.
   */
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView labelView;

    @Nullable
    public final android.view.View.OnClickListener clickListener;

    // ------------------------------------------------------------------
    // Dirty Flag
    // ------------------------------------------------------------------
    public long dirtyFlags = -1L;

    public ItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  public ItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);

    setRootTag(root);
    // The listener must exist before invalidateAll, because the first executeBindings attaches it
    // to the root.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  // ------------------------------------------------------------------
  // Internal ViewDataBinding Methods
  // ------------------------------------------------------------------
  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#T()
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String itemLabel = null;
    CaptionEntity item = mItem;
    // 0xc combines the item bit 0x4 and the full-invalidate bit 0x8. Example: after only setItem
    // the flags are 0x4, so the label gets item.getText() and the click listener is left as it is.
    long itemFlags = dirtyFlags & 0xcL;
    if (itemFlags != 0 && item != null) {
        // A null item leaves itemLabel null, which sets null as the label text.
        itemLabel = item.getText();
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.rootLayout.setOnClickListener(this.clickListener);
    }
    if (itemFlags != 0) {
        TextViewBindingAdapter.setText(this.labelView, itemLabel);
    }
  }
  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#p0()
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  /* (non-Javadoc)
   * @see androidx.databinding.ViewDataBinding#v0()
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
      if (19 == variableId) {
          setItem((CaptionEntity) value);
      } else if (52 == variableId) {
          setCallback((ItemEventHandler) value);
      } else if (71 == variableId) {
          setVisible((Boolean) value);
      } else {
      variableSet = false;
    }
    return variableSet;
  }

  // Variable Setters
    public void setItem(@Nullable CaptionEntity Item) {
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public void setCallback(@Nullable ItemEventHandler<CaptionEntity> Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is in no mask tested by executeBindings, so a new callback changes no view;
            // onItemClick uses it on the next click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setVisible(@Nullable Boolean Visible) {
        // This only stores the value: it sets no dirty bit and requests no rebind.
        this.mVisible = Visible;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }
  @Override
  public final void onItemClick(int position, android.view.View view) {
      // The item may be null and is passed on as it is; the position argument is not used.
      final ItemEventHandler<CaptionEntity> viewModelCallbackBindItem3=mCallback;
      final CaptionEntity viewModelItem=mItem;

      final boolean viewModelCallbackBindItemViewModelItemJavaLangObjectNull=viewModelCallbackBindItem3!=null;
      if(viewModelCallbackBindItemViewModelItemJavaLangObjectNull){
          viewModelCallbackBindItem3.onItemViewClick(view,viewModelItem);
      }
 }
}
