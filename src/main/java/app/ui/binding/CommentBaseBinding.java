/*
 * Abstract data-binding holder for the notification comments header layout. It keeps a thumbnail,
 * three texts, a nested row binding, two side panels and a CommentHeaderModel view model that
 * subclasses set. Both static inflate methods go through ViewDataBinding.inflateInternal with
 * list_notification_comments_header. The three-argument form passes DataBindingUtil's default
 * component; the four-argument form takes one from the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.comment.notification.CommentHeaderModel;
import free.tube.premium.dzapk.R;

public abstract class CommentBaseBinding extends ViewDataBinding {
  public CommentHeaderModel mViewModel;

  public final ImageView thumbnail;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  /**
   * Binding of an included row; its views are reached through it, not through this class's fields.
   */
  public final CommentItemRowBinding vComment;

  public final ConstraintLayout root;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public CommentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleText, TextView subtitleText, TextView durationText,
      CommentItemRowBinding vComment, ConstraintLayout root, LinearLayout leftPanel,
      LinearLayout rightPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.vComment = vComment;
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  public abstract void setViewModel(@Nullable CommentHeaderModel viewModel);

  /**
   * As with LayoutInflater, attachToRoot true adds the view to root, while false uses root only
   * for layout parameters.
   */
  @NonNull
  public static CommentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding object comes from the data-binding mapper registered for this layout
    // and is returned as CommentBaseBinding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_notification_comments_header, root, attachToRoot, component);
  }
}
