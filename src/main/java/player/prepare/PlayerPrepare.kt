package player.prepare

import free.tube.premium.cydetro.tuber.ptoapp.App
import media.retry.PlayerHolder

/** Readies the player side before a detail page opens. */
object PlayerPrepare {
    /** Binds to the player service if it already runs, so the page can take its player over. */
    @JvmStatic
    fun prepare() {
        PlayerHolder.init(App.getInstance())
    }
}
