package foreground

/**
 * A page that takes the first-foreground callbacks (IFirstForeground's onProcessFirstForeground /
 * onPageFirstForeground) of its own. Nothing is called through this type.
 */
interface PageForegroundCallbacks
