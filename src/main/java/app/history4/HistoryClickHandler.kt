package app.history4

/** The history option dialogs' item-click handler, handed to their layouts with the other binding parameters. */
object HistoryClickHandler
