package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallLayouts;
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** Binding of the small search-result ad row (ad_item_search_result_small). */
public abstract class AdItemSearchResultSmallBinding extends ViewDataBinding {
  public final LinearLayout adGroup;
  public final NativeAdLayout adNativeView;
  public final FrameLayout adContainer;
  public final FrameLayout adMediaFrame;
  public final TextView adHeadline;
  public final TextView adCallToAction;
  public Integer index;

  protected AdItemSearchResultSmallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adGroup, NativeAdLayout adNativeView, FrameLayout adContainer, FrameLayout adMediaFrame,
      TextView adHeadline, TextView adCallToAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adGroup = adGroup;
    this.adNativeView = adNativeView;
    this.adContainer = adContainer;
    this.adMediaFrame = adMediaFrame;
    this.adHeadline = adHeadline;
    this.adCallToAction = adCallToAction;
  }

  public abstract void setIndex(Integer index);

  public static AdItemSearchResultSmallBinding bind(@NonNull View view) {
    return (AdItemSearchResultSmallBinding) bind(DataBindingUtil.getDefaultComponent(), view, AdFloatingBallLayouts.adItemSearchResultSmall);
  }
}
