/*
 * Exposes the views of the compact ad layout as final fields and attaches this binding type to an
 * existing view tree. bindView supplies the default binding component and delegates to
 * bindViewWithComponent. That method asks ViewDataBinding.bind to build the binding for the
 * AdFloatingBallLayouts.ad_compact layout id and casts the result to this type. What setIndex does
 * is left to subclasses.
 */
package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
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

public abstract class AdCompactBinding extends ViewDataBinding {
  public AdCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adTitle, AppCompatButton adButton, RelativeLayout adContainer,
      LinearLayout adBody, AppCompatTextView adSubtitle, FrameLayout adMediaFrame,
      ConstraintLayout adCard, NativeAdLayout adNativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adBody = adBody;
    this.adSubtitle = adSubtitle;
    this.adMediaFrame = adMediaFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
  }

  /**
   * Left abstract; nothing in this class reads index.
   */
  abstract public void setIndex(Integer index);

  public Integer index;

  public final AppCompatTextView adTitle;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final LinearLayout adBody;

  public final AppCompatTextView adSubtitle;

  public final FrameLayout adMediaFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  /**
   * The view must come from the ad_compact layout, since the binding is resolved by that layout
   * id.
   */
  public static AdCompactBinding bindView( View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdCompactBinding bindViewWithComponent( View view,
      Object bindingComponent) {
    // The cast relies on the binding for ad_compact being an AdCompactBinding; otherwise it throws
    // ClassCastException.
    return (AdCompactBinding)bind(bindingComponent, view, AdFloatingBallLayouts.ad_compact);
  }
}
