package toolbarbinding;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.toolbar_business.home.real.IHomeToolbarStyleProvider;

import free.tube.premium.dzapk.R;
import ui.home.toolbar.HomeToolbarStyleController;

/**
 * Binding of layout_home_toolbar (toolbar_business module), the toolbar of the home tabs, with the
 * variables fm and toolbar (the page's HomeToolbarStyleController). Slot 1 is the search box: a
 * click hands it to the controller's onToolbarClick, it hides while getShieldSearch() is true, and its
 * background is the style provider's search background (a theme attribute). The
 * style provider's plugin fragment goes into the container at the end once fm is set.
 */
public class HomeToolbarBinding extends ViewDataBinding {
  private static final int BR_FM = 34;
  private static final int BR_TOOLBAR = 103;
  public final TextView searchBox;
  public final FrameLayout pluginContainer;
  @Nullable
  protected FragmentManager mFm;
  @Nullable
  protected HomeToolbarStyleController mToolbar;
  private long mDirtyFlags = -1L;

  public HomeToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
    this.searchBox = (TextView) bindings[1];
    this.pluginContainer = root.findViewById(R.id.home_toolbar_plugin);
    root.setTag(null);
    searchBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setFragmentManager(@Nullable FragmentManager fm) {
    this.mFm = fm;
    dirty(0x1L, BR_FM);
  }

  public void setPageDelegate(@Nullable HomeToolbarStyleController toolbar) {
    this.mToolbar = toolbar;
    dirty(0x2L, BR_TOOLBAR);
  }

  private void dirty(long flag, int fieldId) {
    synchronized (this) {
      mDirtyFlags |= flag;
    }
    notifyPropertyChanged(fieldId);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR_FM == variableId) {
      setFragmentManager((FragmentManager) variable);
    } else if (BR_TOOLBAR == variableId) {
      setPageDelegate((HomeToolbarStyleController) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final FragmentManager fm = mFm;
    final HomeToolbarStyleController toolbar = mToolbar;
    if ((dirtyFlags & 0x6L) != 0) {
      LiveData<Boolean> shield = toolbar == null ? null : toolbar.getShieldSearch();
      updateLiveDataRegistration(0, shield);
      Boolean hidden = shield == null ? null : shield.getValue();
      searchBox.setVisibility(safeUnbox(hidden) ? View.INVISIBLE : View.VISIBLE);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      searchBox.setOnClickListener(toolbar == null || fm == null ? null
          : v -> toolbar.onToolbarClick(v, fm));
      IHomeToolbarStyleProvider provider = toolbar == null ? null : toolbar.getStyleProvider();
      TypedValue searchBg = new TypedValue();
      if (provider != null
          && searchBox.getContext().getTheme().resolveAttribute(provider.getSearchBg(), searchBg, true)
          && searchBg.resourceId != 0) {
        searchBox.setBackgroundResource(searchBg.resourceId);
      }
      if (fm != null && provider != null && fm.findFragmentById(R.id.home_toolbar_plugin) == null
          && !fm.isStateSaved()) {
        fm.beginTransaction()
            .replace(R.id.home_toolbar_plugin, provider.getPluginFragmentClass(), null)
            .commitAllowingStateLoss();
      }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x7L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
}
