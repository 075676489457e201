/*
 * Holds the seven views of the comments item layout, and bind casts an existing view of
 * R.layout.item_comments to this type. Subclasses supply the mapped views through the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public abstract class ItemCommentsBinding extends ViewDataBinding {

  public final ConstraintLayout contentLayout;

  public final CircleImageView avatarImage;

  public final ImageView moreButton;

  public final TextView commentLabel;

  public final TextView emptyCommentText;

  public final AppCompatTextView contentText;

  public final TextView countText;

  /**
   * Parameter order differs from field order, so subclasses must pass views in the order listed
   * here, for example emptyCommentText fifth and contentText sixth.
   */
  public ItemCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, CircleImageView avatarImage, ImageView moreButton,
      TextView commentLabel, TextView emptyCommentText, AppCompatTextView contentText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.avatarImage = avatarImage;
    this.moreButton = moreButton;
    this.commentLabel = commentLabel;
    this.emptyCommentText = emptyCommentText;
    this.contentText = contentText;
    this.countText = countText;
  }

  public static ItemCommentsBinding bind(View view) {
    // Delegates to the two-argument form with the default binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommentsBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from R.layout.item_comments.
    return (ItemCommentsBinding) ViewDataBinding.bind(component, view, R.layout.item_comments);
  }
}
