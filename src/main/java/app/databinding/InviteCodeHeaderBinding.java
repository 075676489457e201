/*
 * Abstract binding for the invite code header layout. It holds four icon views and five title
 * views, all handed in by a concrete subclass. It also declares three variables, a click listener
 * and two flags, whose setters that subclass must implement. The static bind methods attach a
 * binding to a view already inflated from this layout, using the default binding component unless
 * one is passed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;

public abstract class InviteCodeHeaderBinding extends ViewDataBinding {
  /**
   * Backing fields for the three binding variables; only the abstract setters below are declared
   * for writing them.
   */
  public View.OnClickListener mClickListener;

  public boolean mFlagFirst;

  public boolean mFlagSecond;

  public final AppCompatImageView ivIconFirst;

  public final AppCompatImageView ivIconSecond;

  public final AppCompatImageView ivIconThird;

  public final AppCompatImageView ivIconFourth;

  public final TextView tvTitleFirst;

  public final TextView tvTitleSecond;

  public final TextView tvTitleThird;

  public final TextView tvTitleFourth;

  public final TextView tvTitleFifth;

  public InviteCodeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIconFirst, AppCompatImageView ivIconSecond,
      AppCompatImageView ivIconThird, AppCompatImageView ivIconFourth, TextView tvTitleFirst,
      TextView tvTitleSecond, TextView tvTitleThird, TextView tvTitleFourth, TextView tvTitleFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIconFirst = ivIconFirst;
    this.ivIconSecond = ivIconSecond;
    this.ivIconThird = ivIconThird;
    this.ivIconFourth = ivIconFourth;
    this.tvTitleFirst = tvTitleFirst;
    this.tvTitleSecond = tvTitleSecond;
    this.tvTitleThird = tvTitleThird;
    this.tvTitleFourth = tvTitleFourth;
    this.tvTitleFifth = tvTitleFifth;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setFlagFirst(boolean flagFirst);

  public abstract void setFlagSecond(boolean flagSecond);

  /**
   * Uses the default component from DataBindingUtil; callers that need another component use the
   * two-argument overload.
   */
  public static InviteCodeHeaderBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for the invite_code_header layout id to this type, so
   * the view must come from that layout.
   */
  @Deprecated
  public static InviteCodeHeaderBinding bind(View view, Object component) {
    return (InviteCodeHeaderBinding) ViewDataBinding.bind(component, view, LayoutIds.invite_code_header);
  }
}
