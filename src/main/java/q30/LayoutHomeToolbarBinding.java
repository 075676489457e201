package q30;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** The binding the toolbar_business mapper makes for layout_home_toolbar. */
public class LayoutHomeToolbarBinding extends toolbarbinding.HomeToolbarBinding {
  public LayoutHomeToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
