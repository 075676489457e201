/*
 * Wraps the plain ad layout, a smaller view set with no icon, subtitle or cover frame. The
 * constructor stores each view in a final field after the ViewDataBinding setup. bindView and
 * bindViewWithComponent attach the binding to an existing view through the
 * AdFloatingBallLayouts.ad_plain layout id, the first filling in DataBindingUtil's default
 * component for the second.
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

public abstract class AdPlainBinding extends ViewDataBinding {
  public AdPlainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton adButton, RelativeLayout adContainer, LinearLayout adBody,
      AppCompatTextView adTitle, FrameLayout adMediaFrame, ConstraintLayout adCard,
      NativeAdLayout adNativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adBody = adBody;
    this.adTitle = adTitle;
    this.adMediaFrame = adMediaFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
  }

  /**
   * Left abstract; no code here reads index.
   */
  abstract public void setIndex(Integer index);

  public Integer index;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final LinearLayout adBody;

  public final AppCompatTextView adTitle;

  public final FrameLayout adMediaFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public static AdPlainBinding bindView( View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; bindView calls it with the default component.
   */
  @Deprecated
  public static AdPlainBinding bindViewWithComponent( View view,
      Object bindingComponent) {
    // Throws ClassCastException when the binding for ad_plain is of another type.
    return (AdPlainBinding)bind(bindingComponent, view, AdFloatingBallLayouts.ad_plain);
  }
}
