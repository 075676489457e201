package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.base_impl.BR;

import lifecycle.ObservableField;
import ui.toolbar.ToolbarActions;

/**
 * Binding of layout_tool_bar (base_impl module), with the page's toolbar actions as "vm": slot 1
 * back (vm.iconRes, vm.onBackClick), 2 the title (vm.title), 3 the action icon (vm.badgeCount,
 * hidden while 0; vm.onCloseClick).
 */
public class LayoutToolBarBinding extends ViewDataBinding {
  public final ImageView back;
  public final TextView title;
  public final ImageView action;
  @Nullable
  protected ToolbarActions mVm;
  /** The settings pages' toolbar handler: its title string and a tap on the bar. */
  @Nullable
  protected click.ClickHandler mHandler;
  private long mDirtyFlags = -1L;

  public LayoutToolBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 3);
    Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
    this.back = (ImageView) bindings[1];
    this.title = (TextView) bindings[2];
    this.action = (ImageView) bindings[3];
    root.setTag(null);
    back.setTag(null);
    title.setTag(null);
    action.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setVm(@Nullable ToolbarActions vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  /** The settings pages: the bar shows the page's title string; a tap goes to its onViewTap, back to the activity's back press. */
  public void setViewModel(@Nullable click.ClickHandler handler) {
    this.mHandler = handler;
    synchronized (this) {
      mDirtyFlags |= 0x5L;
    }
    super.requestRebind();
  }

  @Nullable
  public ToolbarActions getVm() {
    return mVm;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.vm == variableId) {
      setVm((ToolbarActions) variable);
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolbarActions vm = mVm;
    String titleText = null;
    Integer iconRes = null;
    if ((dirtyFlags & 0x5L) != 0) {
      ObservableField<String> titleData = vm == null ? null : vm.getTitle();
      updateLiveDataRegistration(0, titleData);
      titleText = titleData == null ? null : titleData.getValue();
      click.ClickHandler handler = mHandler;
      if (vm == null && handler != null) {
        titleText = handler.getTitle() == 0 ? null : getRoot().getContext().getString(handler.getTitle());
        getRoot().setOnClickListener(handler::onViewTap);
      }
      title.setText(titleText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ObservableField<Integer> iconData = vm == null ? null : vm.getIconRes();
      updateLiveDataRegistration(1, iconData);
      iconRes = iconData == null ? null : iconData.getValue();
      int res = safeUnbox(iconRes);
      if (res != 0) app.ui3.ImageViewKt.setImageResAttr(back, res);
    }
    if ((dirtyFlags & 0xCL) != 0) {
      ObservableField<Integer> badgeData = vm == null ? null : vm.getBadgeCount();
      updateLiveDataRegistration(2, badgeData);
      int res = safeUnbox(badgeData == null ? null : badgeData.getValue());
      if (res != 0) app.ui3.ImageViewKt.setImageResAttr(action, res);
      action.setVisibility(res == 0 ? View.GONE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      back.setOnClickListener(vm != null ? vm::onBackClick : mHandler == null ? null
          : v -> { if (v.getContext() instanceof android.app.Activity) ((android.app.Activity) v.getContext()).onBackPressed(); });
      action.setOnClickListener(vm == null ? null : vm::onCloseClick);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0xFL;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId >= 0 && localFieldId <= 2) {
      synchronized (this) {
        mDirtyFlags |= localFieldId == 2 ? 0x8L : localFieldId == 0 ? 0x1L : 0x2L;
      }
      return true;
    }
    return false;
  }
}
