/*
 * Holds the views of a video detail screen: an included player container, three view stubs, two
 * fragment containers, a related-video list, a progress bar, an error panel and scroll-to-top
 * controls. A subclass supplies every reference through the constructor. The static inflate
 * methods build a binding by inflating fragment_video_detail_new through ViewDataBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import free.tube.premium.dzapk.R;

public abstract class FragmentVideoDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final VideoDetailPlayerContainerBinding playerContainer;

  @NonNull
  public final View errorPanel;

  @NonNull
  public final ImageView ivScrollToTop;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final FrameLayout panelWrapper;

  /**
   * The stubs are wrapped in ViewStubProxy: their layouts exist only after inflation, and
   * getBinding stays null until then.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy stubGuide;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubMiniPlayer;

  @NonNull
  public final androidx.databinding.ViewStubProxy stubPlaylistInfo;

  @NonNull
  public final TextView tvRelatedVideo;

  @NonNull
  public final FragmentContainerView vCommentsContainer;

  @NonNull
  public final FragmentContainerView vPlaylistContainer;

  @NonNull
  public final View vPlaylistInfoShadow;

  @NonNull
  public final RelativeLayout panelRoot;

  @NonNull
  public final RecyclerView watchList;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View scrollTopShadow;

  /**
   * Stores each reference exactly as given; the subclass builds them from its mapped view array
   * and passes the count of observed slots to ViewDataBinding.
   */
  public FragmentVideoDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoDetailPlayerContainerBinding playerContainer, View errorPanel, ImageView ivScrollToTop,
      ProgressBar loadingProgressBar, FrameLayout panelWrapper, androidx.databinding.ViewStubProxy stubGuide,
      androidx.databinding.ViewStubProxy stubMiniPlayer, androidx.databinding.ViewStubProxy stubPlaylistInfo, TextView tvRelatedVideo,
      FragmentContainerView vCommentsContainer, FragmentContainerView vPlaylistContainer,
      View vPlaylistInfoShadow, RelativeLayout panelRoot, RecyclerView watchList,
      FrameLayout rootView, View scrollTopShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerContainer = playerContainer;
    this.errorPanel = errorPanel;
    this.ivScrollToTop = ivScrollToTop;
    this.loadingProgressBar = loadingProgressBar;
    this.panelWrapper = panelWrapper;
    this.stubGuide = stubGuide;
    this.stubMiniPlayer = stubMiniPlayer;
    this.stubPlaylistInfo = stubPlaylistInfo;
    this.tvRelatedVideo = tvRelatedVideo;
    this.vCommentsContainer = vCommentsContainer;
    this.vPlaylistContainer = vPlaylistContainer;
    this.vPlaylistInfoShadow = vPlaylistInfoShadow;
    this.panelRoot = panelRoot;
    this.watchList = watchList;
    this.rootView = rootView;
    this.scrollTopShadow = scrollTopShadow;
  }

  /**
   * Uses the default DataBindingComponent registered with DataBindingUtil, which is null when none
   * has been set.
   */
  public static FragmentVideoDetailNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component as a plain Object and hands it straight to inflateInternal along with the
   * fixed layout id.
   */
  @Deprecated
  public static FragmentVideoDetailNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only while R.layout.fragment_video_detail_new maps to this binding class. Any other layout fails
    // here with a ClassCastException.
    return (FragmentVideoDetailNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video_detail_new, parent, attachToParent, component);
  }
}
