/*
 * Exposes a no-argument callable that flushes CacheManager on each invocation.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.analytics

import media.retry.CacheManager

object PlayAnalyticsFlushAction : Function0<Unit> {
    override fun invoke() {
        CacheManager.flush()
    }
}
