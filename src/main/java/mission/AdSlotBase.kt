package mission

/**
 * A download mission that has finished (DownloadTracker reports it as "finish").
 */
open class AdSlotBase : Event()
