package share.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ixvonex.module.share_impl.scene.exit.ExitShareViewModel;

import app.share.config.BR;
import app.share.config.ItemLayouts;
import app.share.config.ViewIds;
import fragments.ShareFragmentBinder;
import free.tube.premium.dzapk.R;

/**
 * Binding of fragment_exit_share: the exit-share dialog, bound with its view model, the dialog
 * fragment and its child fragment manager. The count (textData) shows in the compact banner, the
 * full banner only without one; the share platforms (shareTabs) are the pages set up from the
 * fragment, shown once Share is tapped (countState 1); close, Share and Exit run onCloseClicked,
 * onRefreshClicked and onShareClicked.
 */
public class FragmentExitShareBinding extends ViewDataBinding {
  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(9);
    sIncludes.setIncludes(0, new String[]{"layout_share_pages"}, new int[]{4},
        new int[]{ItemLayouts.layoutSharePages});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.banner, 7);
    sViewsWithIds.put(ViewIds.compactBanner, 8);
  }

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final TextView countView;

  @NonNull
  public final SharePagesBaseBinding pagesLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final View banner;

  @NonNull
  public final View compactBanner;

  @Nullable
  public ExitShareViewModel mViewModel;

  @Nullable
  public Fragment mFragment;

  @Nullable
  public FragmentManager mFragmentManager;

  private boolean mDirty = true;

  public FragmentExitShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentExitShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2);
    ((View) bindings[0]).setTag(null);
    titleView = (TextView) bindings[1];
    titleView.setTag(null);
    closeView = (ImageView) bindings[2];
    closeView.setTag(null);
    countView = (TextView) bindings[3];
    countView.setTag(null);
    pagesLayout = (SharePagesBaseBinding) bindings[4];
    setContainedBinding(pagesLayout);
    shareButton = (Button) bindings[5];
    shareButton.setTag(null);
    exitButton = (Button) bindings[6];
    exitButton.setTag(null);
    banner = (View) bindings[7];
    compactBanner = (View) bindings[8];
    setRootTag(root);
    closeView.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onCloseClicked(v); });
    shareButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onRefreshClicked(v); });
    exitButton.setOnClickListener(v -> { if (mViewModel != null) mViewModel.onShareClicked(v); });
  }

  @Override
  public void invalidateAll() {
    mDirty = true;
    pagesLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return mDirty || pagesLayout.hasPendingBindings();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pagesLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) mViewModel = (ExitShareViewModel) variable;
    else if (BR.fragment == variableId) mFragment = (Fragment) variable;
    else if (BR.fragmentManager == variableId) mFragmentManager = (FragmentManager) variable;
    else return false;
    notifyPropertyChanged(variableId);
    mDirty = true;
    requestRebind();
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    mDirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    mDirty = false;
    ExitShareViewModel viewModel = mViewModel;
    LiveData<String> textData = viewModel == null ? null : viewModel.getTextData();
    LiveData<Integer> countState = viewModel == null ? null : viewModel.getCountState();
    updateLiveDataRegistration(0, textData);
    updateLiveDataRegistration(1, countState);
    String count = textData == null ? null : textData.getValue();
    countView.setText(count == null ? null : countView.getContext().getString(R.string.exit_share_count, count));
    compactBanner.setVisibility(count != null ? View.VISIBLE : View.GONE);
    banner.setVisibility(count != null ? View.GONE : View.VISIBLE);
    ShareFragmentBinder.setupFragment(getRoot(), true, mFragment == null ? null : mFragment.getChildFragmentManager());
    if (viewModel != null && mFragment != null
        && (pagesLayout.mViewModel != viewModel || pagesLayout.mFragment != mFragment)) {
      pagesLayout.setFragment(mFragment);
      pagesLayout.setViewModel(viewModel);
    }
    pagesLayout.setVisible(countState != null && Integer.valueOf(1).equals(countState.getValue()));
    ViewDataBinding.executeBindingsOn(pagesLayout);
  }
}
