package app.info

import android.content.res.Configuration

/** The activities' override configuration: text keeps the size the layouts were made for. */
object ConfigurationHelper {
    @JvmStatic
    fun fixConfiguration(config: Configuration): Configuration {
        config.fontScale = 1f
        return config
    }
}
