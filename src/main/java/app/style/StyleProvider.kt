package app.style

/** A role of the main screen that nothing calls through yet. */
interface StyleProvider
