package ad

import ad.sdk.AdMediator

/**
 * Robolectric runs every test in one process, so the ad layer's process-wide loaders (AdMediator's,
 * one per placement) carry over from earlier tests, with filled ads and with loads whose callbacks
 * went with the earlier test's looper. A test that starts the program clears them first, as a new
 * process starts without them.
 */
object FreshAdLayer {
    fun reset() {
        (AdMediator::class.java.getDeclaredField("adLoaders").apply { isAccessible = true }.get(AdMediator) as MutableMap<*, *>).clear()
    }
}
