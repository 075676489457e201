/*
 * Declares the typed view references of the download screen layout, namely the included toolbar
 * binding, an empty-state view and the mission RecyclerView, plus one view-model variable. Callers
 * get an instance through inflate. It resolves the default binding component and hands the layout
 * resource to the data binding runtime, whose concrete subclass implements setDownloadViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import q30.DownloadToolbarBinding;

import com.welsabex.ixvonex.main.tool_bar.download.DownloadToolbarViewModel;

import free.tube.premium.dzapk.R;

public abstract class DownloadFragmentBinding extends ViewDataBinding {

  public final DownloadToolbarBinding toolbar;

  public final View emptyView;

  public final RecyclerView missionRecycler;

  public DownloadToolbarViewModel downloadViewModel;

  public DownloadFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 DownloadToolbarBinding toolbar, View emptyView, RecyclerView missionRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.emptyView = emptyView;
    this.missionRecycler = missionRecycler;
  }

  /**
   * Implementations store the model and schedule a rebind; the toolbar actions are read from it on
   * the next executeBindings.
   */
  public abstract void setDownloadViewModel(DownloadToolbarViewModel viewModel);

  public static DownloadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DownloadFragmentBinding inflateWithComponent(LayoutInflater inflater,
                                                             ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds because the runtime builds the binding class that belongs to
    // R.layout.missions; with attachToRoot true the root view is also added to root.
    return (DownloadFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.missions, root, attachToRoot, bindingComponent);
  }
}
