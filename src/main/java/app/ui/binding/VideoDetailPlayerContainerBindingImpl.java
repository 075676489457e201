/*
 * Maps the player area layout to the base class's view fields and binds no data. The id table
 * gives each view a slot in the array built by mapBindings, and the constructor casts each slot to
 * its field; the root frame at slot 0 becomes thumbnailFrame. Its only binding work is flushing
 * the error stub's nested binding once that stub exists.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentContainerView;

import free.tube.premium.dzapk.R;
import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;

public class VideoDetailPlayerContainerBindingImpl extends VideoDetailPlayerContainerBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    // The slot numbers here must match the indices cast in the constructor; for example,
    // detail_add_to_queue is slot 3 and is read as addToQueueButton.
    sViewsWithIds.put(R.id.detail_thumbnail_image_view, 1);
    sViewsWithIds.put(R.id.detail_thumbnail_play_button, 2);
    sViewsWithIds.put(R.id.detail_add_to_queue, 3);
    sViewsWithIds.put(R.id.detail_duration_view, 4);
    sViewsWithIds.put(R.id.detail_position_view, 5);
    sViewsWithIds.put(R.id.stub_video_detail_player_error, 6);
    sViewsWithIds.put(R.id.player_placeholder, 7);
    sViewsWithIds.put(R.id.position_view, 8);
    sViewsWithIds.put(R.id.upgrade_guide_container, 9);
  }

  public VideoDetailPlayerContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public VideoDetailPlayerContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are observed; the raw stub is wrapped in a ViewStubProxy here so it can be
    // inflated later.
    super(bindingComponent, root, 0
        , (AppCompatImageButton) bindings[3], (TextView) bindings[4], (TextView) bindings[5]
        , (ImageView) bindings[1], (ImageView) bindings[2], (FrameLayout) bindings[0]
        , (FrameLayout) bindings[7], (AnimatedProgressBar) bindings[8], new ViewStubProxy((ViewStub) bindings[6])
        , (FragmentContainerView) bindings[9]
    );
    thumbnailFrame.setTag(null);
    // Links the proxy to this binding so a binding created when the stub inflates is attached to
    // it.
    errorStub.setContainingBinding(this);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }

    // getBinding is null until the stub is inflated, so the nested flush runs only after that.
    if (errorStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(errorStub.getBinding());
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting one bit makes hasPendingBindings true until executeBindings clears it.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
