/*
 * Holds the views of a list screen, a SwipeRefreshLayout around a RecyclerView plus two included
 * layouts, along with the variables a concrete binding reads when it rebinds. The four view
 * references are final and set once by the constructor. The variable fields are public and
 * mutable: ListFragmentBindingImpl's setters write them, and its executeBindings reads viewModel,
 * ids, layoutManager and adapter from them.
 */
package app.ui.binding;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.ErrorViewBinding;
import binding.LoadingViewBinding;
import app.list.YtbList;

import kotlin.Pair;

public abstract class BaseListBinding extends ViewDataBinding {

  public final ErrorViewBinding loadingView;

  public final LoadingViewBinding errorView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public YtbList viewModel;

  public int[] ids;

  public RecyclerView.LayoutManager layoutManager;

  public RecyclerView.ItemDecoration adapter;

  public FragmentManager fragmentManager;

  public Pair<Class<Fragment>, Bundle> fragmentPair;

  public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                         ErrorViewBinding loadingView, LoadingViewBinding errorView, RecyclerView recyclerView,
                         SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }
}
