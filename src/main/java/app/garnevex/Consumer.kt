package app.garnevex

/**
 * One stage of the LanvoTix upload chain: each consume() asks the stage to move stored logs on
 * (throttled, delayed, on a foreground switch, on network changes), ending in LanvoTixLogUploader.
 */
interface Consumer {
    fun consume()
}
