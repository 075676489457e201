package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ads.foreground.AdFloatingBallLayouts;
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** Binding of the folded search-related ad row (ad_item_search_related_fold). */
public abstract class AdItemSearchRelatedFoldBinding extends ViewDataBinding {
  public final NativeAdLayout adNativeView;
  public final TextView adHeadline;
  public Integer index;

  protected AdItemSearchRelatedFoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdLayout adNativeView, TextView adHeadline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNativeView = adNativeView;
    this.adHeadline = adHeadline;
  }

  public abstract void setIndex(Integer index);

  public static AdItemSearchRelatedFoldBinding bind(@NonNull View view) {
    return (AdItemSearchRelatedFoldBinding) bind(DataBindingUtil.getDefaultComponent(), view, AdFloatingBallLayouts.adItemSearchRelatedFold);
  }
}
