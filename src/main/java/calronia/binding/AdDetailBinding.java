/*
 * Gives typed access to the detail ad layout, the largest view set of these bindings, with icon,
 * star and badge images, a cover frame, a body layout and two divider views. The constructor
 * passes the binding component, root and observed-field count to ViewDataBinding and keeps every
 * view in a final field. bindView and bindViewWithComponent attach an existing view to this type
 * through the AdFloatingBallLayouts.ad_detail layout id. setIndex is left to subclasses.
 */
package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallLayouts;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** @noinspection all*/

public abstract class AdDetailBinding extends ViewDataBinding {
  public AdDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adTitle, AppCompatButton adButton, RelativeLayout adContainer,
      AppCompatTextView adSubtitle, ImageView adIcon, FrameLayout adMediaFrame,
      FrameLayout adCoverFrame, ConstraintLayout adCard, NativeAdLayout adNativeView,
      ImageView adStarIcon, ImageView adBadgeIcon, LinearLayout adBodyLayout, View adDividerTop,
      View adDividerBottom) {
    // Each view argument is stored in the field of the same name, so a subclass must pass the
    // views in the declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adSubtitle = adSubtitle;
    this.adIcon = adIcon;
    this.adMediaFrame = adMediaFrame;
    this.adCoverFrame = adCoverFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
    this.adStarIcon = adStarIcon;
    this.adBadgeIcon = adBadgeIcon;
    this.adBodyLayout = adBodyLayout;
    this.adDividerTop = adDividerTop;
    this.adDividerBottom = adDividerBottom;
  }

  /**
   * Subclasses decide what setting the index does; this class only declares the public field.
   */
  abstract public void setIndex(Integer index);

  public Integer index;

  public final AppCompatTextView adTitle;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final AppCompatTextView adSubtitle;

  public final ImageView adIcon;

  public final FrameLayout adMediaFrame;

  public final FrameLayout adCoverFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public final ImageView adStarIcon;

  public final ImageView adBadgeIcon;

  public final LinearLayout adBodyLayout;

  public final View adDividerTop;

  public final View adDividerBottom;

  public static AdDetailBinding bindView( View view) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdDetailBinding bindViewWithComponent( View view,
      Object bindingComponent) {
    // Throws ClassCastException if the binding produced for ad_detail is not an AdDetailBinding.
    return (AdDetailBinding)bind(bindingComponent, view, AdFloatingBallLayouts.ad_detail);
  }
}
