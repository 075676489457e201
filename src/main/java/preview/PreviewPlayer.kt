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
import d7.q_2
import callback.VideoPreviewCallback
import ui.loading
import t3.b_2
import t7.g_2
import databinding.VideoItemBinding
import z6.k_2
import a7.a_2
import ad.scene.LayoutResIds

class PreviewPlayer {
	private var videoBean: VideoProxy? = null
	private var binding: VideoItemBinding? = null
	private var showMoving = false
	private var lanvoTixTransmit: ILanvoTixTransmit? = null
	private var manager: VideoPreviewCallback? = null

	private var movingLoaded = false


	/**
	 * False when the context resolves to no activity, or to one that is finishing or destroyed.
	 */
	private fun ImageView.isActivityAlive() = context.getActivity()?.run {
		!isFinishing && !isDestroyed
	} == true

	val movingFlag get() = if (movingLoaded) "1" else "0"

	internal fun isShowMoving() = showMoving

	private fun showMovingThumbnail(thumbnail: Drawable?) {
		val iv = binding?.ivThumbnail ?: return
		val loading = binding?.loadingPreview ?: return
		if (!iv.isActivityAlive()) return
		// A null or empty moving URL means nothing is requested and the loading indicator stays as
		// it was.
		val spriteUrl = videoBean?.movingThumbnailUrl?.takeIf { it.isNotEmpty() } ?: return
		loading.visibility = View.VISIBLE
		iv.getRequestManager()
			.t(spriteUrl)
			.d0(thumbnail)
			.s0(object : g_2<Drawable> {
				override fun f(
					resource: Drawable?, model: Any?,
					target: u7.k_2<Drawable>?, dataSource: a_2?,
					isFirstResource: Boolean
				): Boolean {
					// Results are applied on the main thread because they touch views and the
					// callback.
					Handler(Looper.getMainLooper()).post {
						if (resource is k_2) {
							// A non-positive repeat count is not applied.
							PreviewSettings.repeatCount
								.takeIf { it > 0 }
								?.run(resource::o)
							resource.m(object : b_2() {
								override fun a(drawable: Drawable?) =
									manager?.onPreviewEnd() ?: Unit
							})
							movingLoaded = true
							lanvoTixTransmit?.let(PreviewLanvoTixReporter::sendShow)
						} else {
							// Any other resource type ends the preview at once.
							manager?.onPreviewEnd()
						}
						loading.visibility = View.GONE
					}
					return false
				}

				override fun b(
					e: q_2?, model: Any?,
					target: u7.k_2<Drawable>?, isFirstResource: Boolean
				): Boolean {
					Handler(Looper.getMainLooper()).post {
						// A failed load also ends the preview and hides the indicator.
						manager?.onPreviewEnd()
						loading.visibility = View.GONE
					}
					return false
				}

			})
			.E0(iv)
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
			.t(thumbUrl)
			.c0(LayoutResIds.pageLayoutId)
			.k(LayoutResIds.pageLayoutId)
			.s0(object : g_2<Drawable> {
				override fun f(
					resource: Drawable?, model: Any?,
					target: u7.k_2<Drawable>?, dataSource: a_2?,
					isFirstResource: Boolean
				): Boolean {
					// The moving thumbnail is requested only after the static one succeeds, and
					// only while showMoving is set.
					if (showMoving) {
						Handler(Looper.getMainLooper()).post {
							showMovingThumbnail(resource)
						}
					}
					return false
				}

				override fun b(
					e: q_2?, model: Any?,
					target: u7.k_2<Drawable>?,
					isFirstResource: Boolean
				): Boolean {
					// If the static thumbnail fails, the moving one is never attempted.
					return false
				}
			})
			.E0(iv)
	}

	internal fun release() {
		// The current drawable is stopped before the binding is dropped, while it is still
		// reachable.
		binding?.ivThumbnail?.drawable
			?.takeIf { it is k_2 }
			?.run { (this as k_2).stop() }
		binding?.loadingPreview?.loading(false)
		this.showMoving = false
		binding = null
		videoBean = null
	}

	internal fun updateShowMoving(
		show: Boolean,
		manager: VideoPreviewCallback?,
		lanvoTixTransmit: ILanvoTixTransmit
	) {
		// A call with an unchanged flag is ignored entirely, so the manager and transmit are not
		// replaced and nothing reloads.
		if (show == showMoving) {
			return
		}
		showMoving = show
		this.manager = manager
		this.lanvoTixTransmit = lanvoTixTransmit
		// With show true, this reload chains into the moving thumbnail; with show false, only the
		// static image is loaded.
		loadThumbnail()
	}

}
