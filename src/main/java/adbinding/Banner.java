package adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import calronia.binding.AdItemSearchResultSmallBinding;
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;
import free.tube.premium.dzapk.R;

/** ad_item_search_result_small's binding: views found by id, the index variable kept. */
public class Banner extends AdItemSearchResultSmallBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.ad_group, 1);
    VIEW_IDS.put(R.id.ad_layout, 2);
    VIEW_IDS.put(R.id.ad_choice_layout, 3);
    VIEW_IDS.put(R.id.ad_media_layout, 4);
    VIEW_IDS.put(R.id.ad_headline, 5);
    VIEW_IDS.put(R.id.ad_call_to_action, 6);
  }

  public Banner(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
  }

  private Banner(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (NativeAdLayout) bindings[2],
        (FrameLayout) bindings[3], (FrameLayout) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
    setRootTag(root);
  }

  @Override
  public void setIndex(Integer index) {
    this.index = index;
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
