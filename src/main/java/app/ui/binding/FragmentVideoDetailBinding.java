/*
 * Declares the views of a video detail screen as final fields, filled once by the constructor and
 * never reassigned. FragmentVideoDetailBindingImpl fills each one from a slot of the bindings
 * array, so the constructor's parameter order must match the order of that super call exactly.
 * Most fields are plain view references; commentsLayout is the nested binding of an included
 * comments layout, and errorPanel is held as a bare View.
 */
package app.ui.binding;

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

import free.tube.premium.mariodev.tuber.ptoapp.views.AnimatedProgressBar;
import free.tube.premium.mariodev.tuber.ptoapp.views.CustomCollapsingToolbarLayout;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
  /**
   * Slot 6 of the bindings array, the view with id appbarlayout.
   */
  public final AppBarLayout appBarLayout;

  /**
   * Slot 45, mapped from id detail_channel_subscribe; the field name and the id differ.
   */
  public final Button channelSubscribe;

  /**
   * Slot 4, the binding of the item_comments layout included inside slot 2; the subclass registers
   * it as a contained binding and forwards lifecycle owner, invalidation and execution to it.
   */
  public final CommentsBinding commentsLayout;

  /**
   * Slot 2, found without an id entry; it is the view that includes the comments layout.
   */
  public final LinearLayout detailContentRootHiding;

  /**
   * Slot 1, also found without an id entry; its tag is cleared after mapping.
   */
  public final RelativeLayout detailContentRootLayout;

  /**
   * Slot 31; the five controls below sit at slots 32 to 36.
   */
  public final LinearLayout detailControlPanel;

  public final TextView detailControlsBackground;

  public final TextView detailControlsDownload;

  public final TextView detailControlsPlaylistAppend;

  public final TextView detailControlsPopup;

  public final TextView detailControlsShare;

  public final LinearLayout detailDescriptionRootLayout;

  public final TextView detailDescriptionView;

  public final TextView detailDurationView;

  public final CoordinatorLayout detailMainContent;

  /**
   * Slot 13, a TextView, separate from positionView at slot 18.
   */
  public final TextView detailPositionView;

  public final TextView detailPremieresSubtitle;

  public final TextView detailPremieresTitle;

  public final LinearLayout detailPremieresView;

  /**
   * Slot 39; it is not the binding root, which is videoItemRoot.
   */
  public final RelativeLayout detailRoot;

  /**
   * Slot 43; the sub-channel thumbnail beside it is slot 42.
   */
  public final TextView detailSubChannelTextView;

  public final CircleImageView detailSubChannelThumbnailView;

  public final TextView detailSubscribersCount;

  /**
   * Slot 7, typed as the app's CustomCollapsingToolbarLayout.
   */
  public final CustomCollapsingToolbarLayout detailThumbnailCollapsingLayout;

  public final ImageView detailThumbnailImageView;

  public final ImageView detailThumbnailPlayButton;

  public final FrameLayout detailThumbnailRootLayout;

  /**
   * Slot 30; the thumbs-down layout is slot 29 and the thumbs-up group takes slots 26 to 28.
   */
  public final ImageView detailThumbsDownImgView;

  public final LinearLayout detailThumbsDownLayout;

  public final TextView detailThumbsUpCountView;

  public final ImageView detailThumbsUpImgView;

  public final LinearLayout detailThumbsUpLayout;

  public final FrameLayout detailTitleRootLayout;

  public final ImageView detailToggleDescriptionView;

  /**
   * Slot 25; the view count is slot 24 and the info layout slot 23.
   */
  public final TextView detailUploadDateView;

  public final LinearLayout detailUploaderRootLayout;

  public final CircleImageView detailUploaderThumbnailView;

  public final LinearLayout detailVideoInfoLayout;

  public final TextView detailVideoTitleView;

  public final TextView detailViewCountView;

  /**
   * Slot 3, from id error_panel; typed as View, so no ErrorPanelBinding is reachable through this
   * field.
   */
  public final View errorPanel;

  public final ProgressBar loadingProgressBar;

  /**
   * Slot 49; the overlay views take slots 49 to 57, the last entries in the id map.
   */
  public final View overlayBackground;

  public final LinearLayout overlayButtonsLayout;

  public final TextView overlayChannelTextView;

  public final ImageButton overlayCloseButton;

  public final RelativeLayout overlayLayout;

  public final LinearLayout overlayMetadataLayout;

  public final ImageButton overlayPlayPauseButton;

  public final View overlayThumbnailSpace;

  public final TextView overlayTitleTextView;

  public final FrameLayout playerPlaceholder;

  /**
   * Slot 18, id position_view, typed as the app's AnimatedProgressBar, not a platform ProgressBar.
   */
  public final AnimatedProgressBar positionView;

  public final TabLayout tablayout;

  /**
   * Slot 11, id touch_append_detail.
   */
  public final TextView touchAppendDetail;

  public final FrameLayout vCommentsContainer;

  /**
   * Slot 0, the root view given to the constructor; the subclass clears its tag and sets the root
   * tag on it.
   */
  public final FrameLayout videoItemRoot;

  /**
   * Slot 46; tablayout sits at slot 47.
   */
  public final ViewPager viewpager;

  /**
   * The subclass passes localFieldCount 1, one observed field slot, which it uses for
   * commentsLayout. The constructor only stores references; it neither checks for null nor touches
   * the views.
   */
  public FragmentVideoDetailBinding(Object component, View root, int localFieldCount, AppBarLayout appBarLayout, Button channelSubscribe, CommentsBinding commentsLayout, LinearLayout detailContentRootHiding, RelativeLayout detailContentRootLayout, LinearLayout detailControlPanel, TextView detailControlsBackground, TextView detailControlsDownload, TextView detailControlsPlaylistAppend, TextView detailControlsPopup, TextView detailControlsShare, LinearLayout detailDescriptionRootLayout, TextView detailDescriptionView, TextView detailDurationView, CoordinatorLayout detailMainContent, TextView detailPositionView, TextView detailPremieresSubtitle, TextView detailPremieresTitle, LinearLayout detailPremieresView, RelativeLayout detailRoot, TextView detailSubChannelTextView, CircleImageView detailSubChannelThumbnailView, TextView detailSubscribersCount, CustomCollapsingToolbarLayout detailThumbnailCollapsingLayout, ImageView detailThumbnailImageView, ImageView detailThumbnailPlayButton, FrameLayout detailThumbnailRootLayout, ImageView detailThumbsDownImgView, LinearLayout detailThumbsDownLayout, TextView detailThumbsUpCountView, ImageView detailThumbsUpImgView, LinearLayout detailThumbsUpLayout, FrameLayout detailTitleRootLayout, ImageView detailToggleDescriptionView, TextView detailUploadDateView, LinearLayout detailUploaderRootLayout, CircleImageView detailUploaderThumbnailView, LinearLayout detailVideoInfoLayout, TextView detailVideoTitleView, TextView detailViewCountView, View errorPanel, ProgressBar loadingProgressBar, View overlayBackground, LinearLayout overlayButtonsLayout, TextView overlayChannelTextView, ImageButton overlayCloseButton, RelativeLayout overlayLayout, LinearLayout overlayMetadataLayout, ImageButton overlayPlayPauseButton, View overlayThumbnailSpace, TextView overlayTitleTextView, FrameLayout playerPlaceholder, AnimatedProgressBar positionView, TabLayout tablayout, TextView touchAppendDetail, FrameLayout vCommentsContainer, FrameLayout videoItemRoot, ViewPager viewpager) {
    super(component, root, localFieldCount);
    this.appBarLayout = appBarLayout;
    this.channelSubscribe = channelSubscribe;
    this.commentsLayout = commentsLayout;
    this.detailContentRootHiding = detailContentRootHiding;
    this.detailContentRootLayout = detailContentRootLayout;
    this.detailControlPanel = detailControlPanel;
    this.detailControlsBackground = detailControlsBackground;
    this.detailControlsDownload = detailControlsDownload;
    this.detailControlsPlaylistAppend = detailControlsPlaylistAppend;
    this.detailControlsPopup = detailControlsPopup;
    this.detailControlsShare = detailControlsShare;
    this.detailDescriptionRootLayout = detailDescriptionRootLayout;
    this.detailDescriptionView = detailDescriptionView;
    this.detailDurationView = detailDurationView;
    this.detailMainContent = detailMainContent;
    this.detailPositionView = detailPositionView;
    this.detailPremieresSubtitle = detailPremieresSubtitle;
    this.detailPremieresTitle = detailPremieresTitle;
    this.detailPremieresView = detailPremieresView;
    this.detailRoot = detailRoot;
    this.detailSubChannelTextView = detailSubChannelTextView;
    this.detailSubChannelThumbnailView = detailSubChannelThumbnailView;
    this.detailSubscribersCount = detailSubscribersCount;
    this.detailThumbnailCollapsingLayout = detailThumbnailCollapsingLayout;
    this.detailThumbnailImageView = detailThumbnailImageView;
    this.detailThumbnailPlayButton = detailThumbnailPlayButton;
    this.detailThumbnailRootLayout = detailThumbnailRootLayout;
    this.detailThumbsDownImgView = detailThumbsDownImgView;
    this.detailThumbsDownLayout = detailThumbsDownLayout;
    this.detailThumbsUpCountView = detailThumbsUpCountView;
    this.detailThumbsUpImgView = detailThumbsUpImgView;
    this.detailThumbsUpLayout = detailThumbsUpLayout;
    this.detailTitleRootLayout = detailTitleRootLayout;
    this.detailToggleDescriptionView = detailToggleDescriptionView;
    this.detailUploadDateView = detailUploadDateView;
    this.detailUploaderRootLayout = detailUploaderRootLayout;
    this.detailUploaderThumbnailView = detailUploaderThumbnailView;
    this.detailVideoInfoLayout = detailVideoInfoLayout;
    this.detailVideoTitleView = detailVideoTitleView;
    this.detailViewCountView = detailViewCountView;
    this.errorPanel = errorPanel;
    this.loadingProgressBar = loadingProgressBar;
    this.overlayBackground = overlayBackground;
    this.overlayButtonsLayout = overlayButtonsLayout;
    this.overlayChannelTextView = overlayChannelTextView;
    this.overlayCloseButton = overlayCloseButton;
    this.overlayLayout = overlayLayout;
    this.overlayMetadataLayout = overlayMetadataLayout;
    this.overlayPlayPauseButton = overlayPlayPauseButton;
    this.overlayThumbnailSpace = overlayThumbnailSpace;
    this.overlayTitleTextView = overlayTitleTextView;
    this.playerPlaceholder = playerPlaceholder;
    this.positionView = positionView;
    this.tablayout = tablayout;
    this.touchAppendDetail = touchAppendDetail;
    this.vCommentsContainer = vCommentsContainer;
    this.videoItemRoot = videoItemRoot;
    this.viewpager = viewpager;
  }
}
