/*
 * Declares the header's view fields (root layout, avatar and label) and the CommentHeaderModel
 * slot, and inflates R.layout.ms into a binding of this type. Subclasses implement setItem to
 * store the model and schedule a rebind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import comment.CommentHeaderModel;
import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public abstract class CommentHeaderBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final CircleImageView avatarImage;

  public final TextView label;

  public CommentHeaderModel item;

  public CommentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout rootLayout, CircleImageView avatarImage, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.label = label;
  }

  public static CommentHeaderBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentHeaderBinding inflate(LayoutInflater inflater,
                                             ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the binding that is built for R.layout.ms to be a CommentHeaderBinding;
    // any other type throws ClassCastException.
    return (CommentHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ms, root, attachToRoot, component);
  }

  public abstract void setItem(CommentHeaderModel item);
}
