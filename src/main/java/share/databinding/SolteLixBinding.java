package share.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.share_impl.page.intercept.SolteLixViewModel;

/**
 * Abstract binding for the intercept layout. The container is fixed at construction, and the view
 * model field is assigned later.
 */
public abstract class SolteLixBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public SolteLixViewModel mViewModel;

  public SolteLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
