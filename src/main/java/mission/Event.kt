package mission

/**
 * A download mission, as DownloadTracker takes it; a finished one is an [AdSlotBase].
 */
open class Event
