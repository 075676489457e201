/*
 * Declares typed fields for eleven ad views, among them adImage and adCaption, plus a mutable
 * ExitViewModel. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding before it stores each view in its final field. Only model can change after
 * construction, and nothing in this class assigns or reads it, so any rebinding from a model
 * change belongs to a subclass.
 */
package calronia.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;
import com.ixvonex.ad.adbusiness.exit.ExitViewModel;

/** @noinspection all*/

public abstract class CalroNiaSimpleBinding extends ViewDataBinding {
  public CalroNiaSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView adTitle, AppCompatButton adButton, RelativeLayout adContainer,
      AppCompatTextView adSubtitle, ImageView adIcon, FrameLayout adMediaFrame,
      FrameLayout adCoverFrame, ConstraintLayout adCard, NativeAdLayout adNativeView,
      ImageView adImage, TextView adCaption) {
    // Each view argument goes to the field of the same name, so subclasses must pass the views in
    // the declared parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.adTitle = adTitle;
    this.adButton = adButton;
    this.adContainer = adContainer;
    this.adSubtitle = adSubtitle;
    this.adIcon = adIcon;
    this.adMediaFrame = adMediaFrame;
    this.adCoverFrame = adCoverFrame;
    this.adCard = adCard;
    this.adNativeView = adNativeView;
    this.adImage = adImage;
    this.adCaption = adCaption;
  }

  public final AppCompatTextView adTitle;

  public final AppCompatButton adButton;

  public final RelativeLayout adContainer;

  public final AppCompatTextView adSubtitle;

  public final ImageView adIcon;

  public final FrameLayout adMediaFrame;

  public final FrameLayout adCoverFrame;

  public final ConstraintLayout adCard;

  public final NativeAdLayout adNativeView;

  public final ImageView adImage;

  /**
   * Starts null because the constructor never sets it.
   */
  public ExitViewModel model;


  public final TextView adCaption;

}
