/*
 * Maps the video detail layout into the binding fields and keeps the included player container and
 * any inflated view stubs bound along with it. The binding declares no variables and observes a
 * single slot, the player container. executeBindings only clears flags and forwards to the player
 * container and to whichever stubs have been inflated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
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

public class FragmentVideoDetailNewBindingImpl extends FragmentVideoDetailNewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    // Binding slots 0..15: 0 is panelRoot, 1 is rootView and 3 is the include. The rest are views
    // found by id, with view stubs at 4, 13 and 14.
    includes = new ViewDataBinding.IncludedLayouts(16);
    // The player container layout is included at slot 3, inside the view at slot 0.
    includes.setIncludes(0, new String[]{"video_detail_player_container"}, new int[]{3}, new int[]{free.tube.premium.dzapk.R.layout.video_detail_player_container});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(free.tube.premium.dzapk.R.id.error_panel, 2);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.stub_playlist_info, 4);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.watch_list, 5);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.ivScrollToTop, 6);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.tvRelatedVideo, 7);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.loading_progress_bar, 8);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.panel_wrapper, 9);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.v_playlist_container, 10);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.v_comments_container, 11);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.v_playlist_info_shadow, 12);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.stub_mini_player, 13);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.stub_guide, 14);
    viewsWithIds.put(free.tube.premium.dzapk.R.id.scrollTopShadow, 15);
  }

  /**
   * Bit 0x1 marks a change from the player container slot and 0x2 a full invalidation;
   * executeBindings clears both without reading them.
   */
  public long dirtyFlags;

  public FragmentVideoDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
  }

  public FragmentVideoDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (VideoDetailPlayerContainerBinding) bindings[3]
        , (View) bindings[2]
        , (ImageView) bindings[6]
        , (ProgressBar) bindings[8]
        , (FrameLayout) bindings[9]
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[14])
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[13])
        , new androidx.databinding.ViewStubProxy((ViewStub) bindings[4])
        , (TextView) bindings[7]
        , (FragmentContainerView) bindings[11]
        , (FragmentContainerView) bindings[10]
        , (View) bindings[12]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[5]
        , (FrameLayout) bindings[1]
        , (View) bindings[15]
        );
    // Overwritten with 0x2 by invalidateAll at the end of the constructor.
    dirtyFlags = -1;
    setContainedBinding(playerContainer);
    // ViewStubProxy uses the containing binding to create the stub's own binding when the stub is
    // inflated.
    stubGuide.setContainingBinding(this);
    stubMiniPlayer.setContainingBinding(this);
    stubPlaylistInfo.setContainingBinding(this);
    this.panelRoot.setTag(null);
    // The root view's tag is set from a string resource instead of being cleared like panelRoot's.
    this.rootView.setTag(rootView.getResources().getString(free.tube.premium.dzapk.R.string.px));
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    playerContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables exist here; the value is ignored and every id is reported as set.
    return true;
  }

  /**
   * Only fieldId 0, a change of the whole player container, marks a bit and returns true.
   */
  public final boolean onChangePlayerContainer(VideoDetailPlayerContainerBinding PlayerContainer, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing in this layout is bound from variables, so the flags are cleared without being read.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(this.playerContainer);
    // getBinding is null until the stub is inflated, so a stub that was never shown is skipped.
    if (this.stubGuide.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.stubGuide.getBinding());
    }
    if (this.stubMiniPlayer.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.stubMiniPlayer.getBinding());
    }
    if (this.stubPlaylistInfo.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(this.stubPlaylistInfo.getBinding());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Only the player container is checked here; stub bindings are not.
    if (playerContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Assigns rather than ORs, and invalidates the player container too before requesting a
    // rebind.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    playerContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed slot, matching the count of 1 passed in the constructor.
    switch (localFieldId) {
        case 0 :
            return onChangePlayerContainer((VideoDetailPlayerContainerBinding) object, fieldId);
    }
    return false;
  }

}
