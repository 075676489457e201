package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.fans.page.banner.myself.lifetime.LifetimeBannerViewModel;

/**
 * Holds the view model for the lifetime banner layout and its one named view, a guideline.
 */
public abstract class LifetimeBannerBinding extends ViewDataBinding {
  public LifetimeBannerViewModel mViewModel;

  public final Guideline guideline;

  public LifetimeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
  }
}
