/*
 * Reads the remote "video_preview" controller section to decide whether previews play and how many
 * times a GIF repeats; each access builds a new PreviewController.
 */
package preview

import ad.scene.Scene
import android.content.Context
import app.function.SectionFunction
import app.text.getString
import app.util.NetworkUtils
import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.network_interface.net_change.INetworkStatusChange
import config.GeneralSettings
import res.LayoutRes

object PreviewSettings {

	internal val repeatCount: Int
		get() = PreviewController().repeatTimes


	fun isPreviewEnabled(scene: Scene, context: Context) =
		PreviewController().run {
			isControllerOpen() && isSceneEnabled(scene) && isPreviewAllowed(context)
		}

	fun isOpen() = PreviewController().isControllerOpen()

	private fun isPreviewAllowed(context: Context) =
		when (GeneralSettings.valueP1.value) {
			LayoutRes.PREVIEW_ON.getString() -> true
			// The wifi option also needs the network status flow to read "wifi" and a live
			// connection; any other setting value turns preview off.
			LayoutRes.PREVIEW_WIFI.getString() -> INetworkStatusChange.flow.value == "wifi" && NetworkUtils.isConnected(context)
			else -> false
		}

	private class PreviewController : SectionFunction("video_preview", "controller") {

		val repeatTimes: Int
			get() = function.getInt("repeat", 3)

		val scenes: JsonObject?
			get() = function.getObject("scenes", JsonObject::class.java)

		fun isSceneEnabled(scene: Scene) =
			scenes?.getBoolean(scene.sceneName, true) ?: true

		fun isControllerOpen() = function.getBoolean("is_open", false)

		companion object
	}

}
