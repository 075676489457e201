package app.settings

/** A role of the main screen that nothing calls through yet. */
interface SettingsAware
