/*
 * Holds the video-detail button row: two LinearLayouts, four labels and a ShareAnimButton, plus a
 * protected position that is set through an abstract setter and read through getPosition. bind
 * casts an existing view of R.layout.item_video_detail_button_section to this type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.share_interface.widget.ShareAnimButton;

import free.tube.premium.dzapk.R;

public abstract class ShareButtonsBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final LinearLayout actionsLayout;

  public final TextView firstText;

  public final TextView fourthText;

  public final ShareAnimButton shareButton;

  public final TextView secondText;

  public final TextView thirdText;

  /**
   * Written through subclass setPosition implementations; getPosition returns it unchanged.
   */
  protected int position;

  /**
   * Parameter order differs from field order: the four texts come before actionsLayout and
   * shareButton, so subclasses must pass the views in this order.
   */
  public ShareButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText, LinearLayout actionsLayout, ShareAnimButton shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionsLayout = actionsLayout;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.shareButton = shareButton;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public static ShareButtonsBinding bind(View view) {
    // Delegates to the two-argument form with the default binding component.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareButtonsBinding bind(View view, Object component) {
    // The result is cast to this type, so the view must come from R.layout.item_video_detail_button_section.
    return (ShareButtonsBinding) ViewDataBinding.bind(component, view, R.layout.item_video_detail_button_section);
  }

  public abstract void setPosition(int position);
  public int getPosition() { return position; }
}
