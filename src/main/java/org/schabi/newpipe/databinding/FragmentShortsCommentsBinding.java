package org.schabi.newpipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import free.tube.premium.dzapk.R;

/**
 * Views of the shorts comments sheet (R.layout.fragment_shorts_comments): the container the
 * comments panel is shown in.
 */
public abstract class FragmentShortsCommentsBinding extends ViewDataBinding {

  public final FragmentContainerView vCommentsContainer;

  public FragmentShortsCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView vCommentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCommentsContainer = vCommentsContainer;
  }

  public static FragmentShortsCommentsBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortsCommentsBinding bind(View view, Object component) {
    return (FragmentShortsCommentsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shorts_comments);
  }
}
