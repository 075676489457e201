/*
 * Binds the general ad layout, which combines the title, subtitle, icon, body, media and cover
 * views with both an adCard and an adRoot container. The views are fixed when the ViewDataBinding
 * constructor runs; index and its abstract setter are the only parts that can change. bindView
 * fills in the default binding component. bindViewWithComponent resolves the binding through the
 * AdFloatingBallLayouts.ad_layout id and casts it to this type.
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

public abstract class AdLayoutBinding extends ViewDataBinding {
  public AdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adTitle, AppCompatButton adButton, RelativeLayout adContainer,
      LinearLayout adBody, AppCompatTextView adSubtitle, ImageView adIcon,
      FrameLayout adMediaFrame, FrameLayout adCoverFrame, ConstraintLayout adCard,
      NativeAdLayout adNativeView, ConstraintLayout adRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adBody = adBody;
    this.adSubtitle = adSubtitle;
    this.adIcon = adIcon;
    this.adMediaFrame = adMediaFrame;
    this.adCoverFrame = adCoverFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
    this.adRoot = adRoot;
  }

  /**
   * Subclasses decide what setting the index does; this class never reads the field.
   */
  abstract public void setIndex(Integer index);

  public Integer index;

  public final AppCompatTextView adTitle;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final LinearLayout adBody;

  public final AppCompatTextView adSubtitle;

  public final ImageView adIcon;

  public final FrameLayout adMediaFrame;

  public final FrameLayout adCoverFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public final ConstraintLayout adRoot;

  public static AdLayoutBinding bindView( View view) {
    // Supplies DataBindingUtil's default component, which is null unless one was set.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdLayoutBinding bindViewWithComponent( View view,
      Object bindingComponent) {
    // The cast assumes the binding for ad_layout is this type and throws ClassCastException if it
    // is not.
    return (AdLayoutBinding)bind(bindingComponent, view, AdFloatingBallLayouts.ad_layout);
  }
}
