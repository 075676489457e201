package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.PagedViewModel;
import binding.ErrorViewBinding;

/**
 * Abstract binding for a share list. It has the emptyView include and the recycler view, plus the
 * list adapter, indices, layout manager and scroll listener.
 */
public abstract class ShareListBaseBinding extends ViewDataBinding {
  @NonNull
  public final ErrorViewBinding emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public PagedViewModel mListAdapter;

  public int[] mIndices;

  public RecyclerView.LayoutManager mLayoutManager;

  public RecyclerView.ItemDecoration mScrollListener;

  public ShareListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorViewBinding emptyView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
