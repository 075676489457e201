/*
 * Exposes the featured_multi_tab on/off flag, read lazily, defaulting to true.
 */
package app.feature.tabs

class FeaturedMultiTab: GalraLia("featured_multi_tab") {

    val switch by lazy {
        function.getBoolean("switch", true)
    }

    companion object FeaturedMultiTabCompanion {

    }
}
