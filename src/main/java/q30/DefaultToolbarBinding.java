package q30;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.toolbar.ToolbarActions;

/** Binding of layout_default_toolbar (toolbar_business module): a page toolbar driven by its ToolbarActions. */
public class DefaultToolbarBinding extends binding.LayoutToolBarBinding {
  public DefaultToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }

  public void setToolbarActions(@Nullable ToolbarActions toolbarActions) {
    setVm(toolbarActions);
  }

  public void setActions(@Nullable ToolbarActions toolbarActions) {
    setVm(toolbarActions);
  }
}
