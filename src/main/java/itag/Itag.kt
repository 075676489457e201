package itag

/**
 * A YouTube format number (itag) as the stream models carry it; value is the number itself.
 */
class Itag(val value: Int)
