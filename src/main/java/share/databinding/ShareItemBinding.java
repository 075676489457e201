package share.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.labeled.LabeledItem;
import app.paging.ItemEventListener;
import app.share.config.BR;
import app.ui3.ImageViewKt;
import callback.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ShareItemBinding extends ShareItemBaseBinding implements BindingClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View.OnClickListener callback;

  // bit 0: item, bit 1: handler, bit 3: rebind everything; position is not tracked
  public long dirtyFlags = -1L;

  public ShareItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are container at 0, icon at 1 and titleView at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public ShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No fields are observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0, (ImageView)bindings[1]
        );
    this.icon.setTag(null);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.titleView = (TextView)bindings[2];
    this.titleView.setTag(null);
    setRootTag(root);
    // One callback instance is attached to the container only on a full rebind.
    this.callback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the rebind-everything bit. Bit 2 is never set.
        dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((LabeledItem) variable);
    }
    else if (BR.handler == variableId) {
      setHandler((ItemEventListener<LabeledItem>) variable);
    }
    else if (BR.position == variableId) {
      // A null position throws on the unboxing cast.
      setPosition((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable LabeledItem Item) {
    this.mItem = Item;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  public void setHandler(@Nullable ItemEventListener<LabeledItem> Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.handler);
    super.requestRebind();
  }

  /**
   * Position is only stored. It sets no dirty bit, sends no notification and requests no rebind,
   * because no view reads it.
   */
  public void setPosition(int Position) {
    this.mPosition = Position;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false ;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LabeledItem item = mItem;
    CharSequence itemGetLabel = null;
    Drawable itemGetIcon = null;

    // 0x9 is bits 0 and 3: item, or a full rebind. A handler change (bit 1) refreshes no view
    // because the handler is read at click time.
    if ((dirtyFlags & 0x9L) != 0) {
            // A null item passes null to both the icon and the title setter.
            if (item != null) {
                itemGetLabel = item.getLabel();
                itemGetIcon = item.getIcon();
            }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        ImageViewKt.setDrawable(this.icon, itemGetIcon);
        TextViewBindingAdapter.setText(this.titleView, itemGetLabel);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        this.container.setOnClickListener(this.callback);
    }
  }
  // callbacks implementations
  @Override
  public final void onClick(int type, View view) {
    // Handler and item are read when the click happens, so the latest values apply without a
    // rebind. With no handler the click is ignored, and a null item is passed on as is.
    ItemEventListener<LabeledItem> handler = mHandler;
    LabeledItem item = mItem;
    boolean handlerJavaLangObjectNull = false;
    handlerJavaLangObjectNull = (handler) != (null);
    if (handlerJavaLangObjectNull) {
            handler.onItemClick(view, item);
    }
  }
}
