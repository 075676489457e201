package com.cydetro.network

/**
 * A retry policy for ad requests. Clients can use this to customize the retry
 * behavior.
 */
data class MoPubRetryPolicy(
        /**
     * The duration in milliseconds to wait before timing out the request.
     */
    val initialTimeoutMs: Int = DEFAULT_TIMEOUT_MS,

        /**
     * The number of times to retry failed HTTP requests.
     */
    val maxNumRetries: Int = DEFAULT_MAX_RETRIES,

    /**
     * The coefficient that controls the duration between retry attempts.
     */
    val backoffMultiplier: Float = DEFAULT_BACKOFF_MULT
) {
    /**
     * Used as default parameter values, so a bare MoPubRetryPolicy() means a 2500 ms timeout and
     * one retry.
     */
    companion object {
        const val DEFAULT_TIMEOUT_MS = 2500
        const val DEFAULT_MAX_RETRIES = 1
        const val DEFAULT_BACKOFF_MULT = 1f
    }
}
