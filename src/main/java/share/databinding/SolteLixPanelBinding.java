package share.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.share_impl.page.intercept.SolteLixViewModel;

/**
 * Abstract binding for the intercept panel layout. It has a container view and the intercept view
 * model.
 */
public abstract class SolteLixPanelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public SolteLixViewModel mViewModel;

  public SolteLixPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
