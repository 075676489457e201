package q30;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding of layout_download_toolbar (toolbar_business module): back, title and action, as the default toolbar. */
public class DownloadToolbarBinding extends binding.ToolBarBinding2 {
  public DownloadToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
