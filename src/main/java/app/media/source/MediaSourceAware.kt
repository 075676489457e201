package app.media.source

/** A role of the main screen that nothing calls through yet. */
interface MediaSourceAware
