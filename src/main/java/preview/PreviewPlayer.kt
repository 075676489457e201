/*
 * Drives a list item's thumbnail: a still image loads first, and when moving preview is on, an
 * animated sprite is loaded over it with the still as placeholder. bind stores the item and
 * binding and starts loading; updateShowMoving flips preview, records the callback and transmit,
 * then reloads; release stops any GIF and clears state. A finished GIF, a non-GIF result or a
 * failed sprite load each call onPreviewEnd, while a shown GIF sets movingLoaded and reports a
 * show event.
 */
package preview

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.ext.getActivity
import app.image.getRequestManager
import app.proxy.VideoProxy
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.bumptech.glide.load.engine.GlideException
import app.ui.moves.VideoPreviewCallback
import ui.loading
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import listbinding.VideoItemBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.DataSource
import ad.scene.LayoutResIds

class PreviewPlayer {
	private var videoBean: VideoProxy? = null
	private var binding: VideoItemBinding? = null
	private var showMoving = false
	private var lanvoTixTransmit: ILanvoTixTransmit? = null
	private var manager: VideoPreviewCallback? = null

	private var movingLoaded = false


	/**
	 * True only when the view's context resolves to an activity that is neither finishing nor
	 * destroyed; the loads below skip their work otherwise.
	 */
	private fun ImageView.isActivityAlive() = context.getActivity()?.run {
		!isFinishing && !isDestroyed
	} == true

	/**
	 * Gives "1" once a GIF sprite has loaded since the last release, otherwise "0".
	 */
	val movingFlag get() = if (movingLoaded) "1" else "0"

	internal fun isShowMoving() = showMoving

	private fun showMovingThumbnail(thumbnail: Drawable?) {
		val iv = binding?.ivThumbnail ?: return
		val loading = binding?.loadingPreview ?: return
		if (!iv.isActivityAlive()) return
		// A missing or empty sprite URL stops here and leaves the still thumbnail in place.
		val spriteUrl = videoBean?.movingThumbnailUrl?.takeIf { it.isNotEmpty() } ?: return
		loading.visibility = View.VISIBLE
		iv.getRequestManager()
			.load(spriteUrl)
			.placeholder(thumbnail)
			.listener(object : RequestListener<Drawable> {
				override fun onResourceReady(
					resource: Drawable, model: Any,
					target: Target<Drawable>?, dataSource: DataSource,
					isFirstResource: Boolean
				): Boolean {
					// Posted to the main looper so the GIF setup and view visibility changes run
					// on the UI thread.
					Handler(Looper.getMainLooper()).post {
						if (resource is GifDrawable) {
							// A repeat count of zero or less leaves the GIF's own loop count
							// unchanged.
							PreviewSettings.repeatCount
								.takeIf { it > 0 }
								?.run(resource::setLoopCount)
							resource.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
								override fun onAnimationEnd(drawable: Drawable?) =
									manager?.onPreviewEnd() ?: Unit
							})
							movingLoaded = true
							lanvoTixTransmit?.let(PreviewLanvoTixReporter::sendShow)
						} else {
							manager?.onPreviewEnd()
						}
						loading.visibility = View.GONE
					}
					// Returning false lets Glide still put the resource into the target.
					return false
				}

				override fun onLoadFailed(
					e: GlideException?, model: Any?,
					target: Target<Drawable>, isFirstResource: Boolean
				): Boolean {
					Handler(Looper.getMainLooper()).post {
						manager?.onPreviewEnd()
						loading.visibility = View.GONE
					}
					return false
				}

			})
			.into(iv)
	}

	internal fun bind(videoBean: VideoProxy, binding: VideoItemBinding) {
		this.videoBean = videoBean
		this.binding = binding
		loadThumbnail()
	}

	private fun loadThumbnail() {
		val thumbUrl = videoBean?.thumbnailUrl ?: return
		val iv = binding?.ivThumbnail ?: return
		if (!iv.isActivityAlive()) return
		binding?.loadingPreview?.loading(false)
		iv.getRequestManager()
			.load(thumbUrl)
			.placeholder(LayoutResIds.pageLayoutId)
			.error(LayoutResIds.pageLayoutId)
			.listener(object : RequestListener<Drawable> {
				override fun onResourceReady(
					resource: Drawable, model: Any,
					target: Target<Drawable>?, dataSource: DataSource,
					isFirstResource: Boolean
				): Boolean {
					// Only with preview on does the loaded still become the placeholder for the
					// sprite load; otherwise the still stays as shown.
					if (showMoving) {
						Handler(Looper.getMainLooper()).post {
							showMovingThumbnail(resource)
						}
					}
					return false
				}

				override fun onLoadFailed(
					e: GlideException?, model: Any?,
					target: Target<Drawable>,
					isFirstResource: Boolean
				): Boolean {
					return false
				}
			})
			.into(iv)
	}

	internal fun release() {
		// Stops a GIF currently in the thumbnail before state is cleared.
		binding?.ivThumbnail?.drawable
			?.takeIf { it is GifDrawable }
			?.run { (this as GifDrawable).stop() }
		binding?.loadingPreview?.loading(false)
		this.showMoving = false
		movingLoaded = false
		binding = null
		videoBean = null
	}

	internal fun updateShowMoving(
		show: Boolean,
		manager: VideoPreviewCallback?,
		lanvoTixTransmit: ILanvoTixTransmit
	) {
		// A call with the same flag returns early, so the manager and transmit are replaced only
		// when the flag flips.
		if (show == showMoving) {
			return
		}
		showMoving = show
		this.manager = manager
		this.lanvoTixTransmit = lanvoTixTransmit
		// Reloading the still starts the sprite path again when show is true.
		loadThumbnail()
	}

}
