package adbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import calronia.binding.AdDetailBinding;
import com.ixvonex.ad.ad_sdk.ui.NativeAdLayout;
import free.tube.premium.dzapk.R;

/** ad_item_search_related's binding (the search history ad row): its root is the NativeAdLayout the ad fills. */
public class AdItemSearchRelatedBinding extends AdDetailBinding {
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(R.id.ad_headline, 1);
    VIEW_IDS.put(R.id.ad_call_to_action, 2);
    VIEW_IDS.put(R.id.ad_container, 3);
    VIEW_IDS.put(R.id.ad_body, 4);
    VIEW_IDS.put(R.id.ad_icon, 5);
    VIEW_IDS.put(R.id.ad_media_layout, 6);
    VIEW_IDS.put(R.id.ad_choice_layout, 7);
    VIEW_IDS.put(R.id.ad_card, 8);
    VIEW_IDS.put(R.id.ad_star_icon, 9);
    VIEW_IDS.put(R.id.ad_badge_icon, 10);
    VIEW_IDS.put(R.id.ad_body_layout, 11);
    VIEW_IDS.put(R.id.ad_divider_top, 12);
    VIEW_IDS.put(R.id.ad_divider_bottom, 13);
  }

  public AdItemSearchRelatedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
  }

  private AdItemSearchRelatedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatButton) bindings[2],
        (RelativeLayout) bindings[3], (AppCompatTextView) bindings[4], (ImageView) bindings[5],
        (FrameLayout) bindings[6], (FrameLayout) bindings[7], (ConstraintLayout) bindings[8],
        (NativeAdLayout) bindings[0], (ImageView) bindings[9], (ImageView) bindings[10],
        (LinearLayout) bindings[11], (View) bindings[12], (View) bindings[13]);
    root.setTag(null);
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
