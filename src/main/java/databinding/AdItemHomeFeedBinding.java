package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallLayouts;
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** Binding of the home-feed ad row (ad_item_home_feed). */
public abstract class AdItemHomeFeedBinding extends ViewDataBinding {
  public final LinearLayout adGroup;
  public final NativeAdLayout adNativeView;
  public final FrameLayout adContainer;
  public final FrameLayout adCoverFrame;
  public final FrameLayout adIconLayout;
  public final TextView adHeadline;
  public final TextView adBody;
  public final TextView adCallToAction;
  public Integer index;

  protected AdItemHomeFeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adGroup, NativeAdLayout adNativeView, FrameLayout adContainer, FrameLayout adCoverFrame,
      FrameLayout adIconLayout, TextView adHeadline, TextView adBody, TextView adCallToAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGroup = adGroup;
    this.adNativeView = adNativeView;
    this.adContainer = adContainer;
    this.adCoverFrame = adCoverFrame;
    this.adIconLayout = adIconLayout;
    this.adHeadline = adHeadline;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
  }

  public abstract void setIndex(Integer index);

  public static AdItemHomeFeedBinding bind(@NonNull View view) {
    return (AdItemHomeFeedBinding) bind(DataBindingUtil.getDefaultComponent(), view, AdFloatingBallLayouts.adItemHomeFeed);
  }
}
