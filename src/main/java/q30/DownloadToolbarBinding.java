package q30;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import free.tube.premium.dzapk.R;
import ui.backpress.BackPressHandler;

/** Binding of layout_download_toolbar (toolbar_business module): back, title and action, as the default toolbar. */
public class DownloadToolbarBinding extends binding.ToolBarBinding2 {
  @Nullable
  protected BackPressHandler mToolbarActions;

  public DownloadToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }

  /** The download page's toolbar actions: back closes the page. */
  public void setToolbarActions(@Nullable BackPressHandler toolbarActions) {
    this.mToolbarActions = toolbarActions;
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    super.executeBindings();
    BackPressHandler actions = mToolbarActions;
    title.setText(actions == null ? null : title.getContext().getString(R.string.download_entrance_title));
    back.setOnClickListener(actions == null ? null : v -> actions.dismiss());
  }
}
