package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import share.ui.ViewHelpers;
import app.fission.contract.ShareTabEntity;
import app.fission.contract.ShareTabsProvider;
import app.share.config.BR;
import app.share.config.ViewIds;
import app.ui3.ViewKt;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.DataBindingComponent;

public class SharePagesBinding extends SharePagesBaseBinding {
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The tabs view has an id, so mapBindings finds it by id and stores it in slot 2.
    sViewsWithIds.put(ViewIds.tabs, 2);
  }

  // views
  @NonNull
  public final LinearLayout container;

  // bit 0: tab list, bit 1: viewModel, bit 2: fragment, bit 3: visible, bit 4: rebind everything
  public long dirtyFlags = -1L;

  public SharePagesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The three slots are container at 0, pager at 1 and tabs at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SharePagesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the tab-list LiveData, registered at index 0 in executeBindings.
    super(bindingComponent, root, 1, (TabLayout)bindings[2]
        , (ViewPager2)bindings[1]
        );
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the rebind-everything bit, and both masks in executeBindings include it.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BR.tabsViewModel == variableId) {
      setViewModel((ShareTabsProvider) variable);
    }
    else if (BR.fragment == variableId) {
      setFragment((Fragment) variable);
    }
    else if (BR.visible == variableId) {
      // A null visible value throws on the unboxing cast.
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShareTabsProvider ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.tabsViewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable Fragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Index 0 is the tab-list LiveData registered in executeBindings.
        return onChangeDataList((MutableLiveData) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeDataList(MutableLiveData<List<ShareTabEntity>> DataList,
      int fieldId) {
    // Only a change to the wrapped value sets bit 0. Other field ids return false and cause no
    // rebind.
    if (fieldId == BR.dataValue) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ShareTabsProvider viewModel = mViewModel;
    Fragment fragment = mFragment;
    boolean Visible = mVisible;
    List viewModelGetShareTabsDataList = null;

    // 0x17 is bits 0, 1, 2 and 4: tab list, view model, fragment, or a full rebind. A fragment
    // change must re-read the list too, because setupTabs below uses the same mask.
    if ((dirtyFlags & 0x17L) != 0) {
        LiveData viewModelGetShareTabs;
        if (viewModel != null) {
            viewModelGetShareTabs = viewModel.getShareTabs();
        } else {
            viewModelGetShareTabs = null;
        }
        // Registering null drops the previous observer. After the view model changes, the old tab
        // list no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelGetShareTabs);
        if (viewModelGetShareTabs != null) {
            viewModelGetShareTabsDataList = (List) viewModelGetShareTabs.getValue();
        }
    }
    // 0x18 is bits 3 and 4: visible, or a full rebind.
    if ((dirtyFlags & 0x18L) != 0) {
        ViewKt.setVisible(this.container, Visible);
    }
    if ((dirtyFlags & 0x17L) != 0) {
        // With no view model, or no value yet, setupTabs receives a null list.
        ViewHelpers.setupTabs(this.pager, fragment, viewModelGetShareTabsDataList, this.tabs);
    }
  }
}
