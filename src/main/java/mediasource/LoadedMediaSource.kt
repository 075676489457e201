package mediasource

/** A queue item's media source once loaded, with the time its loading took. */
interface LoadedMediaSource {
    val loadCostMs: Long
}
