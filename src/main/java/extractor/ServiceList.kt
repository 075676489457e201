package extractor

/**
 * The streaming services by id. The app serves one: YouTube, id 0.
 */
object ServiceList {
    const val YOUTUBE = 0

    /** "YouTube" for id 0, "<unknown>" for any other id. */
    @JvmStatic
    fun getNameOf(serviceId: Int): String = if (serviceId == YOUTUBE) "YouTube" else "<unknown>"
}
