package adbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;

/** ad_item_video_detail's binding: its root is the NativeAdLayout the ad fills; it has no variables. */
public class AdSettings extends ViewDataBinding {
  public final NativeAdLayout adNativeView;

  public AdSettings(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    adNativeView = (NativeAdLayout) mapBindings(bindingComponent, root, 1, null, null)[0];
    setRootTag(root);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
