package ad

import com.ixvonex.buried_point_impl.LanvoTixManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList

/**
 * What the App reported to analytics: every event its analytics manager (LanvoTixManager, behind
 * ILanvoTixManager) takes in, read from the manager's own event flow as it passes. (The manager
 * then stores, batches and seals the events, so they can't be read further on.)
 */
object AdAnalytics {
    private val seen = CopyOnWriteArrayList<Pair<String, Map<String, String>>>()
    private var job: Job? = null

    /** Call before the events to read. */
    @Suppress("OPT_IN_USAGE", "UNCHECKED_CAST")
    fun watch() {
        job?.cancel()
        seen.clear()
        val flow = LanvoTixManager::class.java.getDeclaredField("flow").apply { isAccessible = true }
            .get(LanvoTixManager) as SharedFlow<Pair<String, Array<out Pair<String, String>>>>
        job = GlobalScope.launch(Dispatchers.Unconfined) {
            flow.collect { (action, pairs) -> seen += action to pairs.toMap() }
        }
    }

    /** The [action] events ("ads" unless told) taken in, as their parameters. */
    fun events(action: String = "ads"): List<Map<String, String>> = seen.filter { it.first == action }.map { it.second }

    /** An "ads" event of [type] for [scene] was taken in. */
    fun reported(scene: String, type: String) = events().any { it["scene"] == scene && it["type"] == type }
}
