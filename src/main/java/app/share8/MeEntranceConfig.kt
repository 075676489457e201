/*
 * Reads the me-entrance switch lazily, falling back to the IS_PURE build flag.
 */
package app.share8

import app.share.config.BuildConfig

class MeEntranceConfig : ShareConfig("me_entrance") {
    val switch: Boolean by lazy { function.getBoolean("switch", BuildConfig.IS_PURE) }

    companion object {}

}
