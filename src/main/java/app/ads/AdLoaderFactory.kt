/*
 * Chooses an AdLoader for a platform and format; it may return null.
 */
package app.ads

interface AdLoaderFactory {
    fun createLoader(platform: String?, format: String?): AdLoader?
}
