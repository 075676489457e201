package app.result

/** A role of the main screen that nothing calls through yet. */
interface ResultAware
