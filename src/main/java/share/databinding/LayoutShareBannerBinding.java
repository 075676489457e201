package share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.ixvonex.module.share_impl.scene.myself.ShareMyselfViewModel;

import app.share.config.BR;
import app.share.config.ItemLayouts;

/**
 * Binding of layout_share_banner: the share sheet's two banners (the APK-share banner and the
 * invite-code banner), each showing the sheet's banner title.
 */
public class LayoutShareBannerBinding extends ViewDataBinding {
  private static final IncludedLayouts sIncludes = new IncludedLayouts(3);

  static {
    sIncludes.setIncludes(0,
        new String[]{"layout_share_banner_adblock", "layout_share_banner_invite_code"},
        new int[]{1, 2},
        new int[]{ItemLayouts.layoutShareBannerAdblock, ItemLayouts.layoutShareBannerInviteCode});
  }

  @NonNull
  public final LayoutShareBannerAdblockBinding primaryBanner;

  @NonNull
  public final LayoutShareBannerInviteCodeBinding secondaryBanner;

  @Nullable
  public ShareMyselfViewModel mViewModel;

  @Nullable
  public FragmentManager mFragmentManager;

  // bit 0: viewModel, bit 1: rebind everything
  private long dirtyFlags = -1L;

  public LayoutShareBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
  }

  private LayoutShareBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    primaryBanner = (LayoutShareBannerAdblockBinding) bindings[1];
    setContainedBinding(primaryBanner);
    secondaryBanner = (LayoutShareBannerInviteCodeBinding) bindings[2];
    setContainedBinding(secondaryBanner);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
    }
    primaryBanner.invalidateAll();
    secondaryBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) return true;
    }
    return primaryBanner.hasPendingBindings() || secondaryBanner.hasPendingBindings();
  }

  public void setViewModel(@Nullable ShareMyselfViewModel viewModel) {
    mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
    mFragmentManager = fragmentManager;
    notifyPropertyChanged(BR.fragmentManager);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) setViewModel((ShareMyselfViewModel) variable);
    else if (BR.fragmentManager == variableId) setFragmentManager((FragmentManager) variable);
    else return false;
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    primaryBanner.setLifecycleOwner(lifecycleOwner);
    secondaryBanner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      String title = mViewModel != null ? mViewModel.getShareSubtitle() : null;
      primaryBanner.setText(title);
      secondaryBanner.setText(title);
    }
    ViewDataBinding.executeBindingsOn(primaryBanner);
    ViewDataBinding.executeBindingsOn(secondaryBanner);
  }
}
