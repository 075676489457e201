/*
 * Abstract binding for the other way layout that exposes its icon and text views, with inflate
 * helpers that create a fresh instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class InviteCodeOtherWayBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final TextView tvText;

  public InviteCodeOtherWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  public static InviteCodeOtherWayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates invite_code_other_way with a null parent and attachToParent false, so the caller must
   * add the returned root to a view tree itself.
   */
  @Deprecated
  public static InviteCodeOtherWayBinding inflate(LayoutInflater inflater,
      Object component) {
    return (InviteCodeOtherWayBinding)inflateInternal(inflater, LayoutIds.invite_code_other_way, null, false, component);
  }
}
