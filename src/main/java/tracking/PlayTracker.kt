package tracking

import ad.scene.Scene
import com.ixvonex.buried_point_interface.ILanvoTixManager
import playback.AudioStream
import playback.StreamInfo

/** Plays started outside the player (event `audio_play` for a direct audio stream). */
object PlayTracker {
    @JvmStatic
    fun logAudioPlay(url: String?, info: StreamInfo, stream: AudioStream, scene: Scene, reason: String) {
        ILanvoTixManager.getInstance().log(
            "audio_play",
            "url" to (url ?: info.url),
            "id" to (info.id ?: ""),
            "itag" to stream.itag.toString(),
            "bitrate" to stream.bitrate.toString(),
            "scene" to scene.sceneName,
            "reason" to reason
        )
    }
}
