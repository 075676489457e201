package historybinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.proxy.VideoProxy;
import free.tube.premium.dzapk.R;

/** Binding of layout_history_outside_item, one watched video of the library's history shelf: its cover and title. */
public class LayoutHistoryOutsideItemBinding extends ViewDataBinding {
  public final ImageView coverView;
  public final TextView titleView;
  private VideoProxy item;
  private int position;

  /** Made by the history_impl mapper from the layout's tagged root. */
  public LayoutHistoryOutsideItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(root);
  }

  public LayoutHistoryOutsideItemBinding(View root) {
    super(null, root, 0);
    coverView = root.findViewById(R.id.history_item_cover);
    titleView = root.findViewById(R.id.history_item_title);
    setRootTag(root);
  }

  public static LayoutHistoryOutsideItemBinding bind(View view) {
    return new LayoutHistoryOutsideItemBinding(view);
  }

  public void setItem(VideoProxy item) {
    this.item = item;
    titleView.setText(item == null ? null : item.getTitle());
    if (item != null) com.bumptech.glide.Glide.with(coverView).load(item.getThumbnailUrl()).into(coverView);
  }

  public VideoProxy getItem() {
    return item;
  }

  public void setPosition(int position) {
    this.position = position;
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

  @Override
  public boolean setVariable(int variableId, Object value) {
    return false;
  }
}
