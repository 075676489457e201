/*
 * Uses only the switch and show limits of RemoteAdConfig, under the "native_cache" function.
 */
package ads.config

class NativeCacheConfig : RemoteAdConfig("native_cache") {

    companion object
}
