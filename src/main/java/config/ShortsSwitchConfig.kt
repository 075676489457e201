package config

import app.function.SectionFunction
import app.playbackconfig.SettingsRegistry

/** The remote switch of the Shorts tab (on unless the config turns it off). */
class ShortsSwitchConfig : SectionFunction(SettingsRegistry.name, "shorts_switch") {
    fun getSwitch(): Boolean = function.getBoolean("switch", true)
}
