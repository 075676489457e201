/*
 * Supplies static no-op callbacks for MoPubResponse listeners; both methods ignore the listener
 * and their argument and return at once.
 */
package app.mopub

import com.cydetro.network.MoPubNetworkError
import com.cydetro.network.MoPubResponse

/**
 * Empty default handlers for [MoPubResponse.Listener] callbacks.
 */
class MoPubListenerDefaults<T> {

  companion object {
    @JvmStatic
    fun <T : Any> onResponse(listener: MoPubResponse.Listener<T>?, response: T) {
    }

    @JvmStatic
    fun <T> onError(listener: MoPubResponse.Listener<T>?, networkError: MoPubNetworkError) {
    }
  }
}
