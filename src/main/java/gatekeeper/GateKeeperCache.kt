/*
 * Caches gatekeeper flags per app id in concurrent nested maps. Setting replaces an app's whole
 * map, and getting copies its values into a new list, or gives null for an app that was never set.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperCache {
    private val cache = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        return cache[appId]?.let { gateMap ->
            ArrayList<GateKeeper>(gateMap.size).apply {
                gateMap.forEach { entry -> add(entry.value) }
            }
        }
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        cache[appId] = ConcurrentHashMap<String, GateKeeper>().apply {
            // A repeated name keeps only its last entry, so the stored map can be smaller than the
            // list, and the returned order follows the map, not the input.
            gateKeeperList.forEach { gateKeeper -> put(gateKeeper.name, gateKeeper) }
        }
    }
}
