/*
 * Exposes two flags from a settings section, each defaulting to true.
 */
package quarotia

import app.function.SectionFunction

class QuaroTiaConfig : SectionFunction("ad_intercept", "play_fore_back") {


    private val openLazy = lazy { function.getBoolean("open", true) }
    val isOpen: Boolean by openLazy

    private val onlyInPlayingLazy = lazy { function.getBoolean("only_in_playing", true) }
    val isOnlyInPlaying: Boolean by onlyInPlayingLazy


    companion object {
        val INSTANCE = QuaroTiaConfig()
        /**
         * Forces the lazy read once when the companion loads; both constants then stay fixed.
         */
        val OPEN = INSTANCE.isOpen
        val ONLY_IN_PLAYING = INSTANCE.isOnlyInPlaying
    }

}
