/*
 * Drives the thumbnail and player container at the top of a video detail screen. It sizes the
 * container by orientation and fullscreen state, shrinks it as a sheet slides, and shows the
 * thumbnail, duration, progress and add-to-queue controls. updateHeight computes a height and
 * passes it to setExpandedHeight, which stores it and resizes the player surface. onSlide later
 * feeds that stored height into applyScale and updateThumbnailPadding, which do nothing while it
 * is still zero. The host supplies the player and receives clicks and height changes through
 * DetailLayoutListener, and attachPlayerView moves the player's root view into the placeholder
 * frame.
 */
package app.detail.layout

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.QueueTracker
import app.common.AppInfoUtils
import app.common.ViewAnimator
import app.image.ImageLoadHelper.getRequestManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import playback.StreamInfo
import playback.StreamType
import app.ui.binding.VideoDetailPlayerContainerBinding
import app.util.LayoutDirectionUtils
import app.util.formatDuration
import ad.scene.Scene
import backgroundplay.BackgroundPlayHelper
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import config.LocaleSettings
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import free.tube.premium.cydetro.tuber.ptoapp.player.MainPlayer
import free.tube.premium.mariodev.tuber.ptoapp.player.VideoPlayerImpl
import free.tube.premium.cydetro.tuber.ptoapp.player.analytics.PlayAnalyticsCollector
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import media.retry.PlayerHolder
import playlist.video.StreamUtils

/**
 * Sizing, attaching and playback start reach the player through listener, while updateAddToQueue
 * reads the global PlayerHolder directly.
 */
class DetailLayoutController(
  private val binding: VideoDetailPlayerContainerBinding,
  private val fragment: Fragment,
  private val listener: DetailLayoutListener
) {

  /**
   * Implemented by the hosting screen. getPlayer and getMainPlayer may return null, and each
   * caller in this class skips its work or returns null in that case.
   */
  interface DetailLayoutListener {
    fun onVideoDetailClicked(view: View, transmit: ILanvoTixTransmit?)
    fun onCollapseClicked()
    /**
     * Called from setExpandedHeight, and only when the stored height actually differs from the
     * previous one.
     */
    fun onHeightChanged(newHeight: Int)
    fun getPlayer(): VideoPlayerImpl?
    fun getMainPlayer(): MainPlayer?
  }

  /**
   * Pixel height last set by setExpandedHeight. Zero means no size has been computed yet, and
   * applyPivot, applyScale and updateThumbnailPadding treat zero as not ready. This also keeps
   * applyScale from dividing by zero.
   */
  private var expandedHeight = 0
  @JvmField
  val rootLayout: FrameLayout = binding.thumbnailFrame
  /**
   * originalUrl of the stream whose queue-button show was last tracked. It is reset to null when
   * the button hides, so showing the same stream again is tracked once more.
   */
  private var currentUrl: String? = null

  /**
   * Reading viewLifecycleOwner throws while the fragment has no view, so the controller must be
   * built after the fragment's view exists.
   */
  init {
    QuaneLix.observeGuideLock(
      fragment.viewLifecycleOwner,
      ::onGuideLockFinish
    )

    rootLayout.setOnClickListener { listener.onCollapseClicked() }
    // The button background is mirrored when the system language is right-to-left.
    binding.addToQueueButton.setBackgroundResource(
      if (LayoutDirectionUtils.isRtl(LocaleSettings.systemLanguage.value)) R.drawable.bg_add_to_queue_rtl else R.drawable.bg_add_to_queue
    )
    binding.addToQueueButton.setOnClickListener {
      listener.onVideoDetailClicked(it, Scene.VideoDetail.createTransmit())
    }
  }

  /**
   * Worked example: a 1080x2340 portrait screen gives 1080 / (16/9) = 607. A 2340x1080 landscape
   * screen gives half the height, 540. In fullscreen the height is the whole display height, or
   * the fragment view's own height in multi-window, where the screen is shared. Returns without
   * work if the fragment has no view or activity.
   */
  fun updateHeight() {
    val detailView = fragment.view ?: return
    val activity = fragment.activity ?: return
    val player = listener.getPlayer()
    val displayMetrics = App.getInstance().resources.displayMetrics
    // Orientation comes from display metrics, so a square display counts as landscape.
    val orientationPortrait = displayMetrics.heightPixels > displayMetrics.widthPixels

    if (player?.isFullscreen() == true) {
      setExpandedHeight(
        if (isInMultiWindow(activity)) detailView.height else displayMetrics.heightPixels,
        displayMetrics
      )
    } else {
      if (orientationPortrait) {
        setExpandedHeight((displayMetrics.widthPixels / (16.0f / 9.0f)).toInt(), displayMetrics)
      } else {
        setExpandedHeight((displayMetrics.heightPixels / 2.0f).toInt(), displayMetrics)
      }
    }
  }

  /**
   * The offset is multiplied by 4, so the container reaches full size at a quarter of the slide.
   * For example, 0.1 gives 0.4, and 0.25 or more gives 1.0.
   */
  fun onSlide(slideOffset: Float) {
    val scale = min(1.0f, slideOffset * 4)
    applyScale(scale)
  }

  /**
   * Values arrive in milliseconds and are shown in whole seconds. For live streams, progress is
   * pinned to the duration so the bar reads full.
   */
  fun updateProgress(currentProgress: Long, duration: Long, isLiveStream: Boolean) {
    val duration32 = TimeUnit.MILLISECONDS.toSeconds(duration).toInt()
    val currentProgress32 =
      if (isLiveStream) duration32 else TimeUnit.MILLISECONDS.toSeconds(currentProgress).toInt()
    // Only jumps of more than 2 seconds are animated. With the bar at 10, a new value of 11 is set
    // directly, while 30 animates.
    val animate =
      !isLiveStream && abs(binding.progressBar.progress - currentProgress32) > 2

    // Max is set before progress because ProgressBar clamps progress to the current max.
    binding.progressBar.max = duration32
    if (animate) {
      binding.progressBar.setProgressAnimated(currentProgress32)
    } else {
      binding.progressBar.progress = currentProgress32
    }

    val currentText = currentProgress32.toLong().formatDuration()
    // The text is only replaced when it changes, avoiding a text update on every tick.
    if (currentText != binding.positionView.text) {
      binding.positionView.text = currentText
    }

    // Fades the progress views back in the first time progress arrives after showLoading or
    // hidePositionViews hid them.
    if (binding.progressBar.visibility != View.VISIBLE) {
      ViewAnimator.animateView(binding.progressBar, true, 100)
      ViewAnimator.animateView(binding.positionView, true, 100)
    }

    // 一旦播放开始位置变化
    if (currentProgress != 0L) {
      // 关闭提示
      showQuaneLix(false)
    }
  }

  /**
   * The button shows only when info is present, the global player has a queue with a current item,
   * and the player type is AUDIO or POPUP. Tracking fires once per distinct originalUrl while the
   * button stays visible.
   */
  fun updateAddToQueue(info: StreamInfo?) {
    val playQueue = PlayerHolder.getPlayer()?.playQueue
    val type = PlayerHolder.getType()
    val showItem = info != null && playQueue != null && playQueue.getItem() != null &&
        (type == MainPlayer.PlayerType.AUDIO || type == MainPlayer.PlayerType.POPUP)

    binding.addToQueueButton.visibility = if (showItem) View.VISIBLE else View.GONE

    if (showItem && info != null) {
      if (currentUrl != info.originalUrl) {
        currentUrl = info.originalUrl
        QueueTracker.trackQueueShow(Scene.VideoDetail.createTransmit())
      }
    } else {
      currentUrl = null
    }
  }

  /**
   * A positive duration wins even for a live stream. Only a zero or negative duration falls
   * through to the live label, and anything else hides the view.
   */
  private fun updateDuration(info: StreamInfo) {
    when {
      info.duration > 0 -> {
        binding.durationView.text = info.duration.formatDuration()
        binding.durationView.setBackgroundColor(
          ContextCompat.getColor(
            binding.root.context,
            R.color.duration_background
          )
        )
        ViewAnimator.animateView(binding.durationView, true, 100)
      }
      info.streamType == StreamType.LIVE_STREAM -> {
        binding.durationView.setText(R.string.duration_live)
        binding.durationView.setBackgroundColor(
          ContextCompat.getColor(
            binding.root.context,
            R.color.live_duration_background
          )
        )
        ViewAnimator.animateView(binding.durationView, true, 100)
      }
      else -> {
        binding.durationView.visibility = View.GONE
      }
    }
  }

  /**
   * The play icon is video when any video or video-only stream exists, and audio when only audio
   * exists. With neither, the play button fades out. The thumbnail turns INVISIBLE, keeping its
   * space, when the stream wrapper reports an error status, and stays visible otherwise.
   */
  fun bindStreamInfo(info: StreamInfo) {
    loadThumbnail(info.thumbnailUrl)
    updateAddToQueue(info)
    updateDuration(info)

    val hasAudio = info.audioStreams.isNotEmpty()
    val hasVideo = info.videoStreams.isNotEmpty() || info.videoOnlyStreams.isNotEmpty()
    if (hasAudio || hasVideo) {
      binding.thumbnailImage.visibility = View.VISIBLE
      ViewAnimator.animateView(binding.playButton, true, 200)
      binding.playButton.setImageResource(
        if (hasVideo) R.drawable.ic_play_video
        else R.drawable.ic_play_audio
      )
    } else {
      val errorWrapper = StreamUtils.toWrapper(info)
      val hasError = errorWrapper?.getErrorStatus() != null
      binding.thumbnailImage.visibility = if (hasError) View.INVISIBLE else View.VISIBLE
      ViewAnimator.animateView(binding.playButton, false, 100)
    }
  }

  /**
   * Resets to the loading state. The queue button hides immediately without animation, unlike the
   * other overlays.
   */
  fun showLoading(thumbnailUrl: String?) {
    loadThumbnail(thumbnailUrl)
    ViewAnimator.animateView(binding.playButton, false, 50)
    ViewAnimator.animateView(binding.durationView, false, 100)
    ViewAnimator.animateView(binding.positionView, false, 100)
    ViewAnimator.animateView(binding.progressBar, false, 50)
    binding.addToQueueButton.visibility = View.GONE
  }

  /**
   * Counterpart to hidePositionViews, fading the progress bar and position text back in.
   */
  fun showPlaybackUI(delay: Long) {
    ViewAnimator.animateView(binding.progressBar, true, delay)
    ViewAnimator.animateView(binding.positionView, true, delay)
  }

  /** Shows or hides the frame the player view is attached to. */
  fun setPlayerVisible(visible: Boolean) {
    binding.placeholderFrame.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /** Puts the error image in place of the thumbnail and fades it in. */
  fun showErrorImage(imageRes: Int) {
    binding.thumbnailImage.setImageDrawable(AppCompatResources.getDrawable(binding.root.context, imageRes))
    // The image is hidden first and faded in from the completion callback, so the new drawable
    // appears with a fade rather than popping in.
    ViewAnimator.animateWithCallback(binding.thumbnailImage, false, 0, 0) {
      ViewAnimator.animateView(binding.thumbnailImage, true, 500)
    }
  }

  /**
   * The progress bar becomes INVISIBLE and keeps its layout space, while the position text becomes
   * GONE.
   */
  fun hidePositionViews() {
    binding.progressBar.visibility = View.INVISIBLE
    binding.positionView.visibility = View.GONE
  }

  /**
   * Puts the pivot at the top start corner, so scaling shrinks toward the top left, or the top
   * right in right-to-left layouts.
   */
  private fun applyPivot(playerContainer: View, displayMetrics: DisplayMetrics) {
    if (expandedHeight == 0) {
      return
    }

    if (LayoutDirectionUtils.isRtl(LocaleSettings.systemLanguage.value)) {
      playerContainer.pivotX = displayMetrics.widthPixels.toFloat()
    } else {
      playerContainer.pivotX = 0f
    }
    playerContainer.pivotY = 0f
  }

  private fun isInMultiWindow(activity: Activity): Boolean {
    // Multi-window mode only exists from API 24, so older devices always report false.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode
  }

  fun getActivity(): FragmentActivity? {
    return fragment.activity
  }

  /**
   * Returns null when there is no main player, otherwise whatever removePlayerView returns.
   */
  fun resumeInFragment(callTag: String): Unit? {
    clearState()
    val p = listener.getMainPlayer() ?: return null
    return p.removePlayerView(callTag)
  }

  private fun clearState() {}

  /**
   * The steps run in a fixed order. First the view is detached from any parent other than the
   * placeholder. Then updateHeight sizes the surface. The view is only added if it is now
   * parentless, because addView throws for a child that still has a parent.
   */
  fun attachPlayerView(callTag: String) {
    val detailBinding = binding
    val mainPlayer: MainPlayer = listener.getMainPlayer() ?: return
    val playerImpl: VideoPlayerImpl = listener.getPlayer() ?: return
    val currentView: View? = fragment.view
    if (currentView == null) {
      return
    }

    if (playerImpl.getRootView().parent !== detailBinding.placeholderFrame) {
      mainPlayer.removePlayerView(callTag)
    }

    updateHeight()

    if (playerImpl.getRootView().parent == null) {
      PlayAnalyticsCollector.PlayerLog.onAddPlayerView("toFragment", callTag)

      detailBinding.placeholderFrame.addView(playerImpl.getRootView())
    }
  }

  /**
   * Adds or removes the guide in the child fragment manager and keeps the container's visibility
   * in step with it.
   */
  private fun showQuaneLix(show: Boolean) {
    if (show) {
      QuaneLix.show(fragment.childFragmentManager, binding.quaneLixContainer.id)
    } else {
      QuaneLix.removeGuide(fragment.childFragmentManager)
    }

    binding.quaneLixContainer.visibility = if (show) View.VISIBLE else View.GONE
  }

  /**
   * Runs when the guide lock finishes. Playback starts only if the feature flag or real background
   * play is enabled, but the guide is hidden in every case.
   */
  private fun onGuideLockFinish() {
    if (App.getInstance().isFeatureEnabled() || BackgroundPlayHelper.isRealBackgroundPlayEnable2()) {
      listener.getPlayer()?.startPlayback(true, false, false)
    }
    showQuaneLix(false)
  }

  /**
   * Compares with the old height before storing, so onHeightChanged fires only on a real change.
   */
  private fun setExpandedHeight(height: Int, displayMetrics: DisplayMetrics) {
    val detailBinding = binding
    val callChangeListener = expandedHeight != height
    expandedHeight = height

    // 70% of the display height, e.g. 1638 on a 2340-pixel screen. It is used as the surface's
    // second height outside fullscreen.
    val width = (displayMetrics.heightPixels * 0.7f).toInt()
    detailBinding.thumbnailFrame.layoutParams.height = height

    // 设置播放器的尺寸
    val playerImpl: VideoPlayerImpl? = listener.getPlayer()
    if (playerImpl != null) {
      val surfaceView = playerImpl.getSurfaceView()
      if (surfaceView != null) {
        surfaceView.setHeights(
          expandedHeight,
          (if (playerImpl.isFullscreen()) expandedHeight else width)
        )
      }
    }
    if (callChangeListener) {
      listener.onHeightChanged(expandedHeight)
    }
  }

  /**
   * minRatio is the mini-player height over the expanded height. For example, 180 px over 607
   * gives about 0.297. At scale 1 or more the frame is full size with the progress bar shifted
   * down by 2dp. At or below minRatio the scale is clamped to the mini size. Between the two, the
   * frame scales by scale, the bar's Y scale is 1/scale, and its shift grows from 0 at minRatio.
   */
  private fun applyScale(scale: Float) {
    val detailBinding = binding
    val resources = App.getInstance().resources
    val displayMetrics = resources.displayMetrics
    val currentView = detailBinding.root
    val res = currentView.resources

    if (expandedHeight == 0 || displayMetrics.widthPixels <= 0) {
      // Not ready
      return
    }

    val tablePeek = res.getDimension(R.dimen.mini_player_height)
    val minRatio = tablePeek / expandedHeight
    val translateY =
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, displayMetrics)

    val tmpLayout: View = detailBinding.thumbnailFrame
    applyPivot(tmpLayout, displayMetrics)

    if (scale >= 1) {
      detailBinding.progressBar.translationY = translateY
      detailBinding.progressBar.scaleY = 1f
      tmpLayout.scaleX = 1f
      tmpLayout.scaleY = 1f

      updateThumbnailPadding(1f, displayMetrics)
    } else if (scale <= minRatio) {
      detailBinding.progressBar.translationY = 0f
      // Before API 24, the mini size is reached through padding rather than view transforms.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // In newer versions use transforms
        detailBinding.progressBar.scaleY = 1f / minRatio
        tmpLayout.scaleX = minRatio
        tmpLayout.scaleY = minRatio
        updateThumbnailPadding(1f, displayMetrics)
      } else {
        detailBinding.progressBar.scaleY = 1f
        tmpLayout.scaleX = 1f
        tmpLayout.scaleY = 1f
        updateThumbnailPadding(minRatio, displayMetrics)
      }
    } else {
      detailBinding.progressBar.translationY = (scale - minRatio) * translateY
      detailBinding.progressBar.scaleY = 1f / scale
      tmpLayout.scaleX = scale
      tmpLayout.scaleY = scale

      updateThumbnailPadding(1f, displayMetrics)
    }
  }

  /**
   * Shrinks the visible area with padding instead of transforms. Example: on a 1080-wide screen
   * with expanded height 607 and scale 0.3, width is 324, right padding is 756, and bottom padding
   * is 607 minus 182, or 425. Callers must ensure widthPixels is positive, because it is a divisor
   * here.
   */
  private fun updateThumbnailPadding(scale: Float, displayMetrics: DisplayMetrics) {
    val detailBinding = binding
    if (expandedHeight == 0) {
      return
    }

    val width = (scale * displayMetrics.widthPixels).roundToInt()
    val paddingHorizontal: Int
    val paddingVertical: Int

    // Before API 24 in right-to-left layouts, the horizontal padding moves to the left side so the
    // shrunk content stays at the right edge.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
      LayoutDirectionUtils.isRtl(LocaleSettings.systemLanguage.value)
    ) {
      paddingHorizontal = 0
      paddingVertical = expandedHeight - (width * expandedHeight / displayMetrics.widthPixels)
      if (detailBinding.thumbnailFrame?.paddingBottom == paddingVertical &&
        detailBinding.thumbnailFrame?.paddingLeft == displayMetrics.widthPixels - width
      ) {
        return
      }
      detailBinding.thumbnailFrame?.setPadding(
        displayMetrics.widthPixels - width,
        0, paddingHorizontal, paddingVertical
      )
    } else {
      paddingHorizontal = displayMetrics.widthPixels - width
      paddingVertical = expandedHeight - (width * expandedHeight / displayMetrics.widthPixels)
      // Unchanged padding returns early, skipping another layout pass and surface resize.
      if (detailBinding.thumbnailFrame?.paddingBottom == paddingVertical &&
        detailBinding.thumbnailFrame?.paddingRight == paddingHorizontal
      ) {
        return
      }
      detailBinding.thumbnailFrame?.setPadding(0, 0, paddingHorizontal, paddingVertical)
    }
    // The black background is shown only at full scale.
    detailBinding.thumbnailFrame?.background = if (scale >= 1f) ColorDrawable(Color.BLACK) else null

    val playerImpl: VideoPlayerImpl? = listener.getPlayer()
    // Resizes the surface in video mode only. The first height follows the scaled content, and the
    // second is that same height in fullscreen, otherwise 70% of the display height.
    if (playerImpl != null && playerImpl.isVideoMode) {
      val width2 = (displayMetrics.heightPixels * 0.7f).toInt()
      val scaledHeight = width * expandedHeight / displayMetrics.widthPixels
      val height = if (playerImpl.isFullscreen) scaledHeight else width2
      playerImpl.getSurfaceView().setHeights(scaledHeight, height)
    }
  }

  /**
   * Stays zero until updateHeight has stored a size.
   */
  fun getExpandedHeight(): Int = expandedHeight

  private fun setThumbnailImage(resId: Int) {
    val detailBinding = binding
    // Clears any pending image request first, so a late thumbnail load cannot overwrite the
    // resource drawable.
    getRequestManager(detailBinding.thumbnailImage).clear(detailBinding.thumbnailImage)
    detailBinding.thumbnailImage.setImageDrawable(AppCompatResources.getDrawable(detailBinding.root.context, resId))
    ViewAnimator.animateViewWithCallback(detailBinding.thumbnailImage, false, 0, 0, ThumbnailFadeInTask(detailBinding))
  }

  /**
   * Runnable form of the fade-in used after an image swap, fading the thumbnail in over 500.
   */
  private class ThumbnailFadeInTask(private val binding: VideoDetailPlayerContainerBinding) : Runnable {
    override fun run() {
      ViewAnimator.animateView(binding.thumbnailImage, true, 500)
    }
  }

  private fun loadThumbnail(url: String?) {
    val thumbnailImage = binding.thumbnailImage

    // The dark dummy thumbnail is used as the placeholder while the request loads.
    val requestBuilder: RequestBuilder<Drawable> = getRequestManager(thumbnailImage).load(url)
    val requestOptions =
      RequestOptions()
        .placeholder(R.drawable.dummy_thumbnail_dark)

    requestBuilder.apply(requestOptions).into(thumbnailImage)
  }

  companion object
}
