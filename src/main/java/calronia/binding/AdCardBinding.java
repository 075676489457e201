/*
 * Holds direct references to the views of a native ad card so callers can reach them without
 * looking them up. The constructor passes the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a final field. After that, only index can change.
 */
package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** @noinspection all*/

public abstract class AdCardBinding extends ViewDataBinding {
  public AdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adTitle, AppCompatButton adButton, RelativeLayout adContainer,
      AppCompatTextView adSubtitle, ImageView adIcon, FrameLayout adMediaFrame,
      ConstraintLayout adCard, NativeAdLayout adNativeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adSubtitle = adSubtitle;
    this.adIcon = adIcon;
    this.adMediaFrame = adMediaFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
  }

  /**
   * Public and mutable, with no setter or rebind tied to it here, so assigning it changes no view
   * by itself.
   */
  public Integer index;

  public final AppCompatTextView adTitle;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final AppCompatTextView adSubtitle;

  public final ImageView adIcon;

  public final FrameLayout adMediaFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;
}
