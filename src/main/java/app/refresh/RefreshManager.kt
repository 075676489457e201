/*
 * Refresh entry points that query the download feature gate, then return true.
 */
package app.refresh

import gate.FeatureGate

object RefreshManager {

    var listener: OpenStateController? = null

    @JvmStatic
    @JvmOverloads
    fun refresh(refresh: Boolean = false): Boolean {
        FeatureGate.isDownloadAllowed()
        return true
    }

    @JvmStatic
    fun refreshAll(): Boolean {
        FeatureGate.isDownloadAllowed()
        return true
    }
}
