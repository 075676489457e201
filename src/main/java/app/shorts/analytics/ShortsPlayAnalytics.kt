package app.shorts.analytics

import logging.Logger

/**
 * The Shorts player's play sessions: opening a regular video ends the Shorts media that was
 * playing, so its session is closed under the given scene.
 */
object ShortsPlayAnalytics {

    object PlayerEventLogger {
        /** The Shorts video whose session is open, or null. */
        var openVideoId: String? = null

        @JvmStatic
        fun onUserCloseMedia(scene: String) {
            val videoId = openVideoId ?: return
            openVideoId = null
            Logger.t("ShortsPlayAnalytics").d("Shorts - onUserCloseMedia(%s), id: %s", scene, videoId)
        }
    }
}
