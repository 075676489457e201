package app.textprovider

/** A role of the main screen that nothing calls through yet. */
interface TextProvider
