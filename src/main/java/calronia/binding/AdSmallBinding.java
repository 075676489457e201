/*
 * Gives final references to the five views of the small ad layout: button, title, card, native ad
 * view and icon. bindView passes DataBindingUtil's default component to bindViewWithComponent.
 * That method resolves the binding by the AdFloatingBallLayouts.ad_small layout id and casts it to
 * this type.
 */
package calronia.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallLayouts;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** @noinspection all*/

public abstract class AdSmallBinding extends ViewDataBinding {
  public AdSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton adButton, AppCompatTextView adTitle, ConstraintLayout adCard,
      NativeAdLayout adNativeView, ImageView adIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.adTitle = adTitle;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
    this.adIcon = adIcon;
  }

  /**
   * Subclasses own what setIndex does; this class only declares the public index field.
   */
  abstract public void setIndex(Integer index);

  public Integer index;

  public final AppCompatButton adButton;

  public final AppCompatTextView adTitle;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public final ImageView adIcon;

  public static AdSmallBinding bindView( View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdSmallBinding bindViewWithComponent( View view,
      Object bindingComponent) {
    // The cast throws ClassCastException if ad_small maps to a different binding.
    return (AdSmallBinding)bind(bindingComponent, view, AdFloatingBallLayouts.ad_small);
  }
}
