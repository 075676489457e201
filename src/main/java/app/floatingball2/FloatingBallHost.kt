package app.floatingball2

/** A role of the main screen that nothing calls through yet. */
interface FloatingBallHost
