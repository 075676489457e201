package share.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.share_impl.page.link.LinkShareViewModel;

/**
 * Abstract binding for the link-share list. It holds the item indices, layout manager, view model
 * and scroll listener.
 */
public abstract class LinkShareBaseBinding extends ViewDataBinding {
  public int[] mIndices;

  public RecyclerView.LayoutManager mLayoutManager;

  public LinkShareViewModel mViewModel;

  public RecyclerView.ItemDecoration mScrollListener;

  public LinkShareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
