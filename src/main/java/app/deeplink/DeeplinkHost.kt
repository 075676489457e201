package app.deeplink

/** A role of the main screen that nothing calls through yet. */
interface DeeplinkHost
