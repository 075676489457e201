package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import settings.main.MainSettingsEntity;
import settings3.BindingVariables;

/**
 * Binds one entry of the main settings list (layout_main_settings_item): slot 0 the root, 1 the
 * entry's icon, 2 its title. The owner is the page's item handler (the flexbox's event variable);
 * a tap on the entry goes to its onItemViewClick.
 */
public class MainSettingsItemBinding extends ViewDataBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  @Nullable
  public MainSettingsEntity item;
  @Nullable
  public Object owner;
  private long mDirtyFlags = -1L;

  public MainSettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private MainSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.iconView = (ImageView) bindings[1];
    this.titleView = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    this.iconView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingVariables.item == variableId) {
      this.item = (MainSettingsEntity) variable;
    } else if (BindingVariables.owner == variableId || app.flexbox.FlexboxVariables.event == variableId) {
      this.owner = variable;
    } else {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(variableId);
    super.requestRebind();
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final MainSettingsEntity item = this.item;
    final Object owner = this.owner;
    if ((dirtyFlags & 0x3L) != 0 && item != null) {
      this.iconView.setImageResource(item.getIconDrawable());
      app.ui3.ViewKt.setTextRes(this.titleView, item.getText());
      // a tap on the entry is handed to the page's item handler (the flexbox's event variable)
      if (owner instanceof app.flexbox.ItemEventHandler) {
        getRoot().setOnClickListener(v -> ((app.flexbox.ItemEventHandler<MainSettingsEntity>) owner).onItemViewClick(v, item));
      }
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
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
    return false;
  }
}
