/*
 * Holds final references to the views of the frame ad layout, which has a cover frame and a
 * separate adRoot constraint layout next to adCard. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding before it stores each view.
 */
package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** @noinspection all*/

public abstract class AdFrameBinding extends ViewDataBinding {
  public AdFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton adButton, RelativeLayout adContainer, FrameLayout adMediaFrame,
      AppCompatTextView adTitle, FrameLayout adCoverFrame, ConstraintLayout adCard,
      NativeAdLayout adNativeView, ConstraintLayout adRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adMediaFrame = adMediaFrame;
    this.adTitle = adTitle;
    this.adCoverFrame = adCoverFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
    this.adRoot = adRoot;
  }

  /**
   * The only mutable field. Nothing here reads or writes it, and this type declares no setter or
   * static bind helper.
   */
  public Integer index;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final FrameLayout adMediaFrame;

  public final AppCompatTextView adTitle;

  public final FrameLayout adCoverFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public final ConstraintLayout adRoot;
}
