/*
 * Abstract base for the WelmeTec card binding that holds the avatar, badge frame, badge image and
 * three name text views. It also holds a mutable model field, written by the subclass setter and
 * read when bindings run and clicks arrive.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.fans.WelmeTecViewModel;

public abstract class WelmeTecKernelBinding extends ViewDataBinding {

  public final ImageView ivAvatar;
  public final FrameLayout frameBadge;


  public final TextView tvNameFirst;
  public final TextView tvNameSecond;
  public final TextView tvNameThird;

  public final ImageView ivBadge;

  public WelmeTecViewModel model;

  public WelmeTecKernelBinding(Object component, View root, int index, ImageView avatar,
      FrameLayout badge, TextView nameFirst, TextView nameSecond, TextView nameThird,
      ImageView ivBadge) {
    // The third argument goes straight to the ViewDataBinding constructor as its local field
    // count.
    super(component, root, index);
    ivAvatar = avatar;
    frameBadge = badge;
    tvNameFirst = nameFirst;
    tvNameSecond = nameSecond;
    tvNameThird = nameThird;
    this.ivBadge = ivBadge;
  }
}
