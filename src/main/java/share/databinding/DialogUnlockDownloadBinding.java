package share.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.config.BR;
import callback.BindingClickListener;
import com.ixvonex.module.share_impl.page.intercept.open_download.UnlockDownloadViewModel;
import free.tube.premium.dzapk.R;

/**
 * Binding of dialog_unlock_download: the unlock-download dialog; its first button opens the download, the second retries the check.
 * While the view model's progressVisible holds, the state text says checking and the progress
 * shows; then unlockedState shows either Open downloads or Retry, with its text.
 */
public class DialogUnlockDownloadBinding extends UnlockDownloadBaseBinding implements BindingClickListener.ClickListener {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ProgressBar progress;

  private final View.OnClickListener firstClick = new BindingClickListener(this, 1);

  private final View.OnClickListener secondClick = new BindingClickListener(this, 2);

  // bit 0: viewModel or its progressVisible / unlockedState, bit 1: rebind everything
  private long dirtyFlags = -1L;

  public DialogUnlockDownloadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private DialogUnlockDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2, (ConstraintLayout) bindings[0]);
    this.root.setTag(null);
    this.firstButton = (Button) bindings[1];
    this.firstButton.setTag(null);
    this.secondButton = (Button) bindings[2];
    this.secondButton.setTag(null);
    this.stateText = (TextView) bindings[3];
    this.stateText.setTag(null);
    this.progress = (ProgressBar) bindings[4];
    this.progress.setTag(null);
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
    mViewModel = (UnlockDownloadViewModel) variable;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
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
    UnlockDownloadViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<Boolean> checking = viewModel == null ? null : viewModel.getProgressVisible();
    androidx.lifecycle.LiveData<Boolean> unlockedState = viewModel == null ? null : viewModel.getUnlockedState();
    updateLiveDataRegistration(0, checking);
    updateLiveDataRegistration(1, unlockedState);
    boolean progressVisible = checking == null || safeUnbox(checking.getValue());
    boolean unlocked = unlockedState != null && safeUnbox(unlockedState.getValue());
    stateText.setText(progressVisible ? R.string.share_unlock_checking
        : unlocked ? R.string.share_unlock_unlocked : R.string.share_unlock_failed);
    progress.setVisibility(progressVisible ? View.VISIBLE : View.GONE);
    firstButton.setVisibility(!progressVisible && unlocked ? View.VISIBLE : View.GONE);
    secondButton.setVisibility(!progressVisible && !unlocked ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onClick(int sourceId, View view) {
    // read at click time: a click with no view model does nothing
    UnlockDownloadViewModel viewModel = mViewModel;
    if (viewModel == null) return;
    if (sourceId == 1) viewModel.onOpenDownloadClicked();
    else viewModel.onRetryClicked();
  }
}
