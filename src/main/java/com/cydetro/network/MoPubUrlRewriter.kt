package com.cydetro.network

/**
 * Interface that allows clients to rewrite MoPub ad request urls to make any
 * custom modifications necessary such as removing certain query parameters.
 */
interface MoPubUrlRewriter {
    /**
     * Rewrites an ad url
     *
     * @param url MoPub ad request url to be rewritten
     * @return Rewritten url to be used for the ad request
     */
    fun rewriteUrl(url: String): String {
        // Returns the url unchanged, so implementers override only when they need a rewrite.
        return url
    }
}
