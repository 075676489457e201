package adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;
import databinding.AdItemSearchRelatedFoldBinding;
import free.tube.premium.dzapk.R;

/** ad_item_search_related_fold's binding: the NativeAdLayout root and its headline; the index variable kept. */
public class AdSlotBase extends AdItemSearchRelatedFoldBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.ad_headline, 1);
  }

  public AdSlotBase(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private AdSlotBase(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (NativeAdLayout) bindings[0], (TextView) bindings[1]);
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
