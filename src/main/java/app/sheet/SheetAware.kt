package app.sheet

/** A role of the main screen that nothing calls through yet. */
interface SheetAware
