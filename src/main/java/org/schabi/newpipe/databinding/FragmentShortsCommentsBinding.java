package org.schabi.newpipe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import free.tube.premium.dzapk.R;

/**
 * Views of the shorts comments sheet (R.layout.fragment_shorts_comments): the container the
 * comments panel is shown in.
 */
public class FragmentShortsCommentsBinding extends ViewDataBinding {

  public final FragmentContainerView vCommentsContainer;

  public FragmentShortsCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView vCommentsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vCommentsContainer = vCommentsContainer;
  }

  /** Binds the sheet inflated from R.layout.fragment_shorts_comments (the comments module's mapper calls this). */
  public FragmentShortsCommentsBinding(androidx.databinding.DataBindingComponent component, View root) {
    this(component, root, 0, (FragmentContainerView) root.findViewById(R.id.v_comments_container));
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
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

  public static FragmentShortsCommentsBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShortsCommentsBinding bind(View view, Object component) {
    return (FragmentShortsCommentsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_shorts_comments);
  }
}
