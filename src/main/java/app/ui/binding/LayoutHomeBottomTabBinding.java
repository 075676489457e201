package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.flexbox.ItemEventHandler;
import app.flexbox.SelectableItemEvent;
import app.maintab.MainBottomTabEntity;
import app.ui3.ImageViewKt;
import app.ui3.TextViewKt;
import free.tube.premium.dzapk.R;

/**
 * One bottom tab of layout_home_bottom_tab: the entity's icon and label in the selected or plain
 * state (pitchOn), its badge, and a click that goes to the item event.
 */
public class LayoutHomeBottomTabBinding extends ImageTextBaseBinding {
  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.tab_icon, 2);
    viewsWithIds.put(R.id.tab_text, 3);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  @NonNull
  public final TextView mboundView1;

  public LayoutHomeBottomTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private LayoutHomeBottomTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  /** itemEvent (52), item (50) and pitchOn (71) are the variables FlexboxBinder sets. */
  @Override
  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (52 == variableId) {
      this.viewModelLiveData = (ItemEventHandler<MainBottomTabEntity>) variable;
      return markDirty(0x1L);
    } else if (50 == variableId) {
      this.viewModel = (MainBottomTabEntity) variable;
      return markDirty(0x2L);
    } else if (71 == variableId) {
      this.enabled = (Boolean) variable;
      return markDirty(0x4L);
    }
    return false;
  }

  private boolean markDirty(long flag) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final ItemEventHandler<MainBottomTabEntity> event = viewModelLiveData;
    final MainBottomTabEntity item = viewModel;
    final boolean pitchOn = safeUnbox(enabled);
    if ((dirtyFlags & 0x6L) != 0 && item != null) {
      ImageViewKt.setImageResAttr(imageView, item.getIconRes(pitchOn));
      textView.setText(item.getTextRes());
      TextViewKt.setTextColorRes(textView, item.getTintRes(pitchOn));
      mboundView1.setVisibility(item.hasBadge() ? View.VISIBLE : View.GONE);
      mboundView1.setText(item.getBadgeText());
      int badgeSize = getRoot().getResources().getDimensionPixelSize(item.getBadgeSizeRes());
      mboundView1.setMinWidth(badgeSize);
      mboundView1.setMinHeight(badgeSize);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      if (event != null && item != null) {
        event.onItemViewClick(mboundView0, item);
      }
      mboundView0.setOnClickListener(event instanceof SelectableItemEvent
          ? v -> ((SelectableItemEvent<MainBottomTabEntity>) event).onItemClick(v, viewModel) : null);
    }
  }
}
