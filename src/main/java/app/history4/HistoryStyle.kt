package app.history4

/** Look of the history list's search bar row: DEFAULT is the plain list style. */
enum class HistoryStyle {
    DEFAULT
}
