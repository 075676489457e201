/*
 * Abstract binding for an invite code step layout with a root list, two text views and an icon;
 * subclasses implement setModel to store the model and rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;

public abstract class InviteCodeStepBinding extends ViewDataBinding {
  /**
   * Backing field for the model, written by the subclass setter and read again when a click
   * arrives.
   */
  public InvitationCodeQAModel mModel;

  public final LinearLayout layoutRoot;

  public final TextView tvFirst;

  public final ImageView ivIcon;

  public final TextView tvSecond;

  public InviteCodeStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView tvFirst, ImageView ivIcon,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.tvFirst = tvFirst;
    this.ivIcon = ivIcon;
    this.tvSecond = tvSecond;
  }

  public abstract void setModel(InvitationCodeQAModel model);
}
