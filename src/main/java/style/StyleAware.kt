package style

/** Marks a screen of the minimalist mode (MinimalistModeCallbacks reports it when created). */
interface StyleAware
