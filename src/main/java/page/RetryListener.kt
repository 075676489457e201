package page

import android.view.View

interface RetryListener {
    /**
     * Called when the error panel's Retry button is tapped; implementers load their page again.
     */
    fun onRetry(view: View)
}
