/*
 * Holds the views of a comments panel: a header, sort and close icons, a swipe-to-refresh list and
 * two included layouts. It also holds the variables that drive the panel. The constructor only
 * stores the view references a subclass hands in. The subclass owns the setters that fill
 * viewModel, sortIndexes, adapter and the other variables, and decides when the views are rebound
 * from them.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.YtbList;
import binding.LoadingViewBinding;
import binding.ErrorViewBinding;

import kotlin.Pair;

public abstract class CommentsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Typed as ErrorViewBinding; the subclass fills it from the included layout_error_view layout.
   */
  @NonNull
  public final ErrorViewBinding loadingView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSort;

  /**
   * Typed as LoadingViewBinding and filled from the included layout_loading_view layout.
   */
  @NonNull
  public final LoadingViewBinding errorView;

  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vShadow;

  public YtbList viewModel;

  public int[] sortIndexes;

  public Pair<Class<Fragment>, Bundle> fragmentPair;

  public FragmentManager fragmentManager;

  /**
   * Held as a RecyclerView.ItemDecoration; the subclass hands it to
   * RecyclerBindings.bindRecyclerView together with layoutManager.
   */
  public RecyclerView.ItemDecoration adapter;

  public RecyclerView.LayoutManager layoutManager;

  public CommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeader, ErrorViewBinding loadingView, ImageView ivClose, ImageView ivSort,
      LoadingViewBinding errorView, RecyclerView commentsList, SwipeRefreshLayout swipeRefresh,
      TextView tvComment, TextView tvCount, View vShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeader = clHeader;
    this.loadingView = loadingView;
    this.ivClose = ivClose;
    this.ivSort = ivSort;
    this.errorView = errorView;
    this.commentsList = commentsList;
    this.swipeRefresh = swipeRefresh;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.vShadow = vShadow;
  }
}
