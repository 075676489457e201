/*
 * Maps the video detail layout's 58 view slots onto the fields of FragmentVideoDetailBinding and
 * manages one nested binding, the included comments layout. The screen binds no variables of its
 * own, so its dirty bits only record that something changed: executeBindings clears them and runs
 * the comments binding's pending work. Invalidation and the lifecycle owner are passed down to the
 * comments binding, and changes it reports through onFieldChange mark this binding dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import free.tube.premium.dzapk.R;
import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;
import free.tube.premium.mariodev.tuber.ptoapp.views.CustomCollapsingToolbarLayout;

public class FragmentVideoDetailBindingImpl extends FragmentVideoDetailBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray sViewsWithIds;

  public long dirtyFlags;

  static {
    // Sized for 58 slots, the same count passed to mapBindings; slots 0 to 2 have no id entry,
    // slot 4 comes from the include, and slots 3 and 5 to 57 come from the id map below.
    includedLayouts = new ViewDataBinding.IncludedLayouts(58);
    // The view in slot 2 includes the item_comments layout, whose binding is placed in slot 4.
    includedLayouts.setIncludes(2, new String[] {"item_comments"}, new int[] {4}, new int[] {R.layout.item_comments});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_panel, 3);
    sViewsWithIds.put(R.id.detail_main_content, 5);
    sViewsWithIds.put(R.id.appbarlayout, 6);
    sViewsWithIds.put(R.id.detail_thumbnail_collapsing_layout, 7);
    sViewsWithIds.put(R.id.detail_thumbnail_root_layout, 8);
    sViewsWithIds.put(R.id.detail_thumbnail_image_view, 9);
    sViewsWithIds.put(R.id.detail_thumbnail_play_button, 10);
    sViewsWithIds.put(R.id.touch_append_detail, 11);
    sViewsWithIds.put(R.id.detail_duration_view, 12);
    sViewsWithIds.put(R.id.detail_position_view, 13);
    sViewsWithIds.put(R.id.detail_premieres_view, 14);
    sViewsWithIds.put(R.id.detail_premieres_title, 15);
    sViewsWithIds.put(R.id.detail_premieres_subtitle, 16);
    sViewsWithIds.put(R.id.player_placeholder, 17);
    sViewsWithIds.put(R.id.position_view, 18);
    sViewsWithIds.put(R.id.detail_title_root_layout, 19);
    sViewsWithIds.put(R.id.detail_video_title_view, 20);
    sViewsWithIds.put(R.id.detail_toggle_description_view, 21);
    sViewsWithIds.put(R.id.loading_progress_bar, 22);
    sViewsWithIds.put(R.id.detail_video_info_layout, 23);
    sViewsWithIds.put(R.id.detail_view_count_view, 24);
    sViewsWithIds.put(R.id.detail_upload_date_view, 25);
    sViewsWithIds.put(R.id.detail_thumbs_up_layout, 26);
    sViewsWithIds.put(R.id.detail_thumbs_up_img_view, 27);
    sViewsWithIds.put(R.id.detail_thumbs_up_count_view, 28);
    sViewsWithIds.put(R.id.detail_thumbs_down_layout, 29);
    sViewsWithIds.put(R.id.detail_thumbs_down_img_view, 30);
    sViewsWithIds.put(R.id.detail_control_panel, 31);
    sViewsWithIds.put(R.id.detail_controls_playlist_append, 32);
    sViewsWithIds.put(R.id.detail_controls_background, 33);
    sViewsWithIds.put(R.id.detail_controls_popup, 34);
    sViewsWithIds.put(R.id.detail_controls_share, 35);
    sViewsWithIds.put(R.id.detail_controls_download, 36);
    sViewsWithIds.put(R.id.detail_description_root_layout, 37);
    sViewsWithIds.put(R.id.detail_description_view, 38);
    sViewsWithIds.put(R.id.detail_root, 39);
    sViewsWithIds.put(R.id.detail_uploader_root_layout, 40);
    sViewsWithIds.put(R.id.detail_uploader_thumbnail_view, 41);
    sViewsWithIds.put(R.id.detail_sub_channel_thumbnail_view, 42);
    sViewsWithIds.put(R.id.detail_sub_channel_text_view, 43);
    sViewsWithIds.put(R.id.detail_subscribers_count, 44);
    sViewsWithIds.put(R.id.detail_channel_subscribe, 45);
    sViewsWithIds.put(R.id.viewpager, 46);
    sViewsWithIds.put(R.id.tablayout, 47);
    sViewsWithIds.put(R.id.v_comments_container, 48);
    sViewsWithIds.put(R.id.overlay_background, 49);
    sViewsWithIds.put(R.id.overlay_layout, 50);
    sViewsWithIds.put(R.id.overlay_thumbnail_space, 51);
    sViewsWithIds.put(R.id.overlay_metadata_layout, 52);
    sViewsWithIds.put(R.id.overlay_title_text_view, 53);
    sViewsWithIds.put(R.id.overlay_channel_text_view, 54);
    sViewsWithIds.put(R.id.overlay_buttons_layout, 55);
    sViewsWithIds.put(R.id.overlay_play_pause_button, 56);
    sViewsWithIds.put(R.id.overlay_close_button, 57);
  }

  public FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The count must match the IncludedLayouts size and cover the highest slot read by the second
    // constructor, 57.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, includedLayouts, sViewsWithIds));
  }

  public FragmentVideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves field 0 for the comments binding, which onFieldChange relies on.
    super(bindingComponent, root, 1, (AppBarLayout)bindings[6], (Button)bindings[45], (CommentsBinding)bindings[4], (LinearLayout)bindings[2], (RelativeLayout)bindings[1], (LinearLayout)bindings[31], (TextView)bindings[33], (TextView)bindings[36], (TextView)bindings[32], (TextView)bindings[34], (TextView)bindings[35], (LinearLayout)bindings[37], (TextView)bindings[38], (TextView)bindings[12], (CoordinatorLayout)bindings[5], (TextView)bindings[13], (TextView)bindings[16], (TextView)bindings[15], (LinearLayout)bindings[14], (RelativeLayout)bindings[39], (TextView)bindings[43], (CircleImageView)bindings[42], (TextView)bindings[44], (CustomCollapsingToolbarLayout)bindings[7], (ImageView)bindings[9], (ImageView)bindings[10], (FrameLayout)bindings[8], (ImageView)bindings[30], (LinearLayout)bindings[29], (TextView)bindings[28], (ImageView)bindings[27], (LinearLayout)bindings[26], (FrameLayout)bindings[19], (ImageView)bindings[21], (TextView)bindings[25], (LinearLayout)bindings[40], (CircleImageView)bindings[41], (LinearLayout)bindings[23], (TextView)bindings[20], (TextView)bindings[24], (View)bindings[3], (ProgressBar)bindings[22], (View)bindings[49], (LinearLayout)bindings[55], (TextView)bindings[54], (ImageButton)bindings[57], (RelativeLayout)bindings[50], (LinearLayout)bindings[52], (ImageButton)bindings[56], (View)bindings[51], (TextView)bindings[53], (FrameLayout)bindings[17], (AnimatedProgressBar)bindings[18], (TabLayout)bindings[47], (TextView)bindings[11], (FrameLayout)bindings[48], (FrameLayout)bindings[0], (ViewPager)bindings[46]);
    this.dirtyFlags = -1L;
    // Registers the comments binding as contained in this one; it needs commentsLayout, which
    // super has just stored.
    setContainedBinding(this.commentsLayout);
    this.detailContentRootHiding.setTag(null);
    this.detailContentRootLayout.setTag(null);
    this.videoItemRoot.setTag(null);
    setRootTag(root);
    // Leaves bit 0x2 set and also invalidates the comments binding, so both have work on the first
    // pass.
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The comments binding gets the same owner, so both observe on the same lifecycle.
    this.commentsLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    // Every id is accepted and ignored; no view here depends on a variable.
    return true;
  }

  public final boolean onChangeCommentsBinding(CommentsBinding commentsBinding, int fieldId) {
    // Only field id 0 sets bit 0x1 and reports a change; any other field id returns false and
    // leaves the flags alone.
    if (fieldId == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No view here reads the flags, so they are cleared without being looked at.
      this.dirtyFlags = 0L;
    }
    // Runs the comments binding's pending bindings as part of this pass, after this binding's own
    // flags are cleared.
    executeBindingsOn(this.commentsLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    // the included comments layout may still have pending bindings
    if (this.commentsLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces rather than adds to the flags; any non-zero value is enough for
      // hasPendingBindings.
      this.dirtyFlags = 2L;
    }
    // The child is invalidated before requestRebind so its work is pending when executeBindings
    // reaches executeBindingsOn.
    this.commentsLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0, the comments binding, is the only observed field; any other id returns false.
    if (localFieldId != 0)
      return false;
    return onChangeCommentsBinding((CommentsBinding)object, fieldId);
  }
}
