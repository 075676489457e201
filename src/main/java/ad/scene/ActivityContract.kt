package ad.scene

/** Marks the screens that take the app's plain (white status bar) style. */
interface ActivityContract
