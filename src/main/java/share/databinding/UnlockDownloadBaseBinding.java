package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.share_impl.page.intercept.open_download.UnlockDownloadViewModel;

/**
 * Abstract binding for the unlock-download layout. It has its root ConstraintLayout and the
 * unlock-download view model.
 */
public abstract class UnlockDownloadBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  public UnlockDownloadViewModel mViewModel;

  public UnlockDownloadBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
