package share.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.share_impl.scene.myself.ShareMyselfViewModel;

/**
 * Abstract binding for the share-myself screen. It has the root and title views, plus the view
 * model, fragment manager and fragment that the subclass passes into its included layouts.
 */
public abstract class ShareMyselfBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleView;

  public ShareMyselfViewModel mViewModel;

  public FragmentManager mFragmentManager;

  public Fragment mFragment;

  public ShareMyselfBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.titleView = titleView;
  }
}
