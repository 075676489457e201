package share.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.config.BR;
import callback.BindingClickListener;
import com.ixvonex.module.share_impl.page.intercept.SolteLixViewModel;

/**
 * Binding of dialog_share_open_download: the share-intercept panel; its first button opens the app (unlock), the second closes it and shares on.
 */
public class DialogShareOpenDownloadBinding extends SolteLixPanelBinding implements BindingClickListener.ClickListener {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  private final View.OnClickListener firstClick = new BindingClickListener(this, 1);

  private final View.OnClickListener secondClick = new BindingClickListener(this, 2);

  // bit 0: viewModel, bit 1: rebind everything
  private long dirtyFlags = -1L;

  public DialogShareOpenDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private DialogShareOpenDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
    this.container.setTag(null);
    this.firstButton = (Button) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[2];
    this.secondButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel != variableId) return false;
    mViewModel = (SolteLixViewModel) variable;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      firstButton.setOnClickListener(firstClick);
      secondButton.setOnClickListener(secondClick);
    }
  }

  @Override
  public void onClick(int sourceId, View view) {
    // read at click time: a click with no view model does nothing
    SolteLixViewModel viewModel = mViewModel;
    if (viewModel == null) return;
    if (sourceId == 1) viewModel.onOpenApp();
    else viewModel.onDismiss();
  }
}
