package app.menu

/** A role of the main screen that nothing calls through yet. */
interface MenuAware
