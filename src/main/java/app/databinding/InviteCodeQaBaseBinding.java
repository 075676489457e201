/*
 * Abstract binding for the invite code Q&A screen. It holds the root list, a scroll container, a
 * GIF image and three nested child bindings, plus backing fields for a model and three click
 * listeners. The concrete subclass's setters write these fields and pass them on to the children.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.ixvonex.module.fission_impl.invi_code_qa.InvitationCodeQAModel;
import com.ixvonex.module.fission_impl.widget.GifImageView;

public abstract class InviteCodeQaBaseBinding extends ViewDataBinding {
  public View.OnClickListener mClickListener;

  public View.OnClickListener mClickListenerFirst;

  public View.OnClickListener mClickListenerSecond;

  public InvitationCodeQAModel mModel;

  public final LinearLayout layoutRoot;

  /**
   * These child bindings belong to this binding; the subclass registers them and runs their
   * bindings from its own pass.
   */
  public final InviteCodeStepBinding stepOne;

  public final ScrollView scrollContainer;

  public final GifImageView gifImage;

  public final InviteCodeQaBinding stepTwo;

  public final ItemClickBinding otherWay;

  public InviteCodeQaBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, InviteCodeStepBinding stepOne, ScrollView scrollContainer,
      GifImageView gifImage, InviteCodeQaBinding stepTwo, ItemClickBinding otherWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.stepOne = stepOne;
    this.scrollContainer = scrollContainer;
    this.gifImage = gifImage;
    this.stepTwo = stepTwo;
    this.otherWay = otherWay;
  }
}
