package q30;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import free.tube.premium.dzapk.R;
import ui.backpress.BackPressHandler;

/**
 * Binding of layout_download_toolbar (toolbar_business module): back, title and action, as the default
 * toolbar; the action shows the actions' badge picture (a theme attribute; hidden while 0) and
 * refreshes, the Retry and Cancel words beside it retry and cancel.
 */
public class DownloadToolbarBinding extends binding.LayoutToolBarBinding {
  @Nullable
  protected BackPressHandler mToolbarActions;
  public final View retry;
  public final View cancel;

  public DownloadToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
    retry = root.findViewById(R.id.download_toolbar_retry);
    cancel = root.findViewById(R.id.download_toolbar_cancel);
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
    int badge = actions == null ? 0 : actions.getBadgeCount().get();
    if (badge != 0) app.ui3.ImageViewKt.setImageResAttr(action, badge);
    action.setVisibility(badge == 0 ? View.GONE : View.VISIBLE);
    action.setOnClickListener(actions == null ? null : v -> actions.onRefresh());
    retry.setOnClickListener(actions == null ? null : v -> actions.onRetry());
    cancel.setOnClickListener(actions == null ? null : v -> actions.onCancel());
  }
}
