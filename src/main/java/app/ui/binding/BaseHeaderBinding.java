/*
 * Holds the views of a header-and-list screen: a root ConstraintLayout, two included child
 * bindings, back and close images, a title, a shadow view and the RecyclerView that shows the
 * list. A concrete subclass finds these views and passes them to the constructor, which stores
 * each one once in a final field. The public m-fields are the bound variables, which subclass
 * setters write and the subclass reads when its bindings run.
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

import app.list.YtbList;
import binding.LoadingViewBinding;
import binding.ErrorViewBinding;

import kotlin.Pair;

public abstract class BaseHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ErrorViewBinding headerInclude;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LoadingViewBinding errorInclude;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final View shadowView;

  /**
   * These variable slots are not final and stay null until a subclass setter assigns them.
   */
  public int[] mIds;

  public RecyclerView.LayoutManager mItemTouchListener;

  public RecyclerView.ItemDecoration mItemDecoration;

  public YtbList mViewModel;

  public Pair<Class<Fragment>, Bundle> mPairArgs;

  public FragmentManager mFragmentManager;

  public BaseHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ErrorViewBinding headerInclude, ImageView closeButton,
      LoadingViewBinding errorInclude, RecyclerView recyclerView, TextView titleView,
      ImageView backButton, View shadowView) {
    // The local field count must cover every observable slot index the subclass registers;
    // HeaderFragmentBinding passes 10 for its indexes 0 to 9.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
    this.closeButton = closeButton;
    this.errorInclude = errorInclude;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.backButton = backButton;
    this.shadowView = shadowView;
  }
}
