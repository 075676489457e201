package toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;

/**
 * Binding of the settings pages' toolbar (layout_tool_bar as the settings layouts include it):
 * slot 1 back, 2 the title (the page's title string), 3 the action icon; a tap on the bar goes to
 * the page's onViewTap.
 */
public class ToolBarBinding extends ViewDataBinding {
  public final ImageView back;
  public final TextView title;
  @Nullable
  protected ClickHandler mViewModel;
  private long mDirtyFlags = -1L;

  public ToolBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
    this.back = (ImageView) bindings[1];
    this.title = (TextView) bindings[2];
    root.setTag(null);
    back.setTag(null);
    title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(@Nullable ClickHandler viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    ClickHandler vm = mViewModel;
    int titleRes = vm == null ? 0 : vm.getTitle();
    title.setText(titleRes == 0 ? null : getRoot().getContext().getString(titleRes));
    back.setOnClickListener(v -> {
      if (v.getContext() instanceof Activity) ((Activity) v.getContext()).onBackPressed();
    });
    getRoot().setOnClickListener(vm == null ? null : vm::onViewTap);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return false;
  }
}
