package app.refresh

/** A role of the main screen that nothing calls through yet. */
interface Refreshable
