package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.fission.contract.ShareTabsProvider;

/**
 * Abstract binding with the tabs and pager views. Its variables are the tab provider, the host
 * fragment and a visibility flag, each set through a setter so the subclass can mark it dirty.
 */
public abstract class SharePagesBaseBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager2 pager;

  public ShareTabsProvider mViewModel;

  public Fragment mFragment;

  public boolean mVisible;

  public SharePagesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable ShareTabsProvider viewModel);

  public abstract void setFragment(@Nullable Fragment fragment);

  public abstract void setVisible(boolean visible);
}
