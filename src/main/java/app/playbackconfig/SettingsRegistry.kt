package app.playbackconfig

/**
 * Holds the shared configuration namespace used by the setting sections.
 */
object SettingsRegistry {
    /**
     * Remote configuration key for the settings section.
     */
    val name: String = "setting"
}
