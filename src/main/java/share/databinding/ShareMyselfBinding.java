package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvonex.module.share_impl.scene.myself.ShareMyselfViewModel;

import share.ui.ViewHelpers;
import app.share.config.BR;
import app.share.config.ItemLayouts;
import app.share.config.ViewIds;
import callback.BindingClickListener;
import fragments.ShareFragmentBinder;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;

public class ShareMyselfBinding extends ShareMyselfBaseBinding implements BindingClickListener.ClickListener {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The five slots are coordinator at 0, root at 1, the pages include at 2, the banner include
    // at 3 and the title at 4.
    sIncludes = new IncludedLayouts(5);
    // the pages and banner layouts are included under binding index 1
    sIncludes.setIncludes(1,
        new String[]{"layout_share_pages", "layout_share_banner"},
        new int[]{2, 3},
        new int[]{ItemLayouts.layoutSharePages, ItemLayouts.layoutShareBanner});
    sViewsWithIds = new SparseIntArray();
    // The title has an id, so mapBindings finds it by id and stores it in slot 4.
    sViewsWithIds.put(ViewIds.title, 4);
  }
  // views
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SharePagesBaseBinding pagesLayout;

  @NonNull
  public final LayoutShareBannerBinding bannerLayout;

  @NonNull
  public final View.OnClickListener callback;

  // bit 0: viewModel, bit 1: fragmentManager, bit 2: fragment, bit 3: rebind everything
  public long dirtyFlags = -1L;

  public ShareMyselfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ShareMyselfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This binding observes no fields itself. Changes reach it only through its setters.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[1]
        , (TextView)bindings[4]
        );
    this.root.setTag(null);
    this.coordinator = (CoordinatorLayout)bindings[0];
    this.coordinator.setTag(null);
    this.pagesLayout = (SharePagesBaseBinding) bindings[2];
    // Registering the included bindings routes their rebind requests through this binding.
    setContainedBinding(this.pagesLayout);
    this.bannerLayout = (LayoutShareBannerBinding) bindings[3];
    setContainedBinding(this.bannerLayout);
    setRootTag(root);
    this.callback = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    // A full invalidation must cascade. The included bindings keep their own dirty flags, and
    // executeBindingsOn runs only what those flags hold.
    pagesLayout.invalidateAll();
    bannerLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included layout counts as pending here too.
    if (pagesLayout.hasPendingBindings()) {
        return true;
    }
    if (bannerLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ShareMyselfViewModel) variable);
    }
    else if (BR.fragmentManager == variableId) {
      setFragmentManager((FragmentManager) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((Fragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ShareMyselfViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
    this.mFragmentManager = FragmentManager;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragmentManager);
    super.requestRebind();
  }

  public void setFragment(@Nullable Fragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
    // The included bindings need the lifecycle owner as well, or their LiveData registrations have
    // nothing to observe under.
    super.setLifecycleOwner(lifecycle_owner);
    pagesLayout.setLifecycleOwner(lifecycle_owner);
    bannerLayout.setLifecycleOwner(lifecycle_owner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false ;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareMyselfViewModel viewModel = mViewModel;
    FragmentManager fragmentManager = mFragmentManager;
    Fragment fragment = mFragment;
    FragmentManager fragmentGetChildFragmentManager = null;

    // 0xc is bits 2 and 3: fragment, or a full rebind. The child fragment manager comes from the
    // fragment, not from the fragmentManager variable.
    if ((dirtyFlags & 0xcL) != 0) {
                if (fragment != null) {
                    // With no fragment, setupFragment receives a null manager.
                    fragmentGetChildFragmentManager = fragment.getChildFragmentManager();
                }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ShareFragmentBinder.setupFragment(this.root, true, fragmentGetChildFragmentManager);
        pagesLayout.setFragment(fragment);
    }
    // 0x9 is bits 0 and 3: view model, or a full rebind. The same view model goes to both included
    // layouts.
    if ((dirtyFlags & 0x9L) != 0) {
        ViewHelpers.setupBottomSheet(this.root, true, viewModel);
        pagesLayout.setViewModel(viewModel);
        bannerLayout.setViewModel(viewModel);
    }
    // These run only on a full rebind, so the listener and the pages' visibility are set once.
    if ((dirtyFlags & 0x8L) != 0) {
        this.coordinator.setOnClickListener(this.callback);
        pagesLayout.setVisible(true);
    }
    // 0xa is bits 1 and 3: fragmentManager, or a full rebind. Only the banner receives it.
    if ((dirtyFlags & 0xaL) != 0) {
        bannerLayout.setFragmentManager(fragmentManager);
    }
    // The included bindings run after their variables are set above, so they bind the new values
    // in this same pass.
    ViewDataBinding.executeBindingsOn(this.pagesLayout);
    ViewDataBinding.executeBindingsOn(this.bannerLayout);
  }
  // callbacks implementations
  @Override
  public final void onClick(int type, View view) {
    // A click with no view model set does nothing.
    ShareMyselfViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
            viewModel.showBanner();
    }
  }
}
