/*
 * Gives typed access to a text input, an avatar image, a title, a submit button and a separator
 * view, and attaches data binding to a view that already exists.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;

public abstract class SearchItemBinding extends ViewDataBinding {

  public final EditText textInput;

  public final CircleImageView avatarView;

  public final TextView titleView;

  public final Button submitButton;

  public final View separatorView;

  public SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           EditText textInput, CircleImageView avatarView, TextView titleView,
                           Button submitButton, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textInput = textInput;
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.separatorView = separatorView;
  }

  public static SearchItemBinding inflate(View view0) {
    return inflateWithComponent(view0, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchItemBinding inflateWithComponent(View view0, Object bindingComponent) {
    // Nothing is inflated here: the binding is attached to view0, which is expected to be the root
    // of R.layout.add_comment_dialog so the runtime can match it to this class.
    return (SearchItemBinding)ViewDataBinding.bind(bindingComponent, view0, R.layout.add_comment_dialog);
  }
}
