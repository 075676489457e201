/*
 * Abstract data-binding base for the collected-album screen, holding its view model plus the
 * recycler view and swipe-refresh layout that a subclass finds in the inflated layout and passes
 * to the constructor.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonex.module.album_impl.page.album_collected.CollectedAlbumViewModel;
import com.ixvonex.page.list_business_impl.view.PagerSwipeRefreshLayout;

public abstract class CollectedAlbumBindingBase extends ViewDataBinding {
  /**
   * Written by the subclass's setViewModel and read when bindings execute.
   */
  public CollectedAlbumViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final PagerSwipeRefreshLayout swipeRefreshLayout;

  public CollectedAlbumBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, PagerSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
}
