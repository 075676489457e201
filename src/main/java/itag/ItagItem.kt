package itag

/**
 * The YouTube formats (itags) the player knows: progressive, video-only and audio-only streams
 * in MP4 and WebM. Streams of any other itag are dropped when a detail is mapped.
 */
object ItagItem {
    private val known = setOf(
        // progressive video with audio
        17, 18, 22, 36, 37, 38, 43, 44, 45, 46,
        // video only, MP4 (H.264 / AV1)
        133, 134, 135, 136, 137, 138, 160, 212, 264, 266, 298, 299,
        394, 395, 396, 397, 398, 399, 400, 401, 402,
        // video only, WebM (VP9)
        242, 243, 244, 245, 246, 247, 248, 271, 272, 278, 302, 303, 308, 313, 315,
        330, 331, 332, 333, 334, 335, 336, 337,
        // audio only
        139, 140, 141, 256, 258, 327, 171, 172, 249, 250, 251, 599, 600
    )

    @JvmStatic
    fun getItag(itag: String): Itag? = itag.toIntOrNull()?.takeIf { it in known }?.let { Itag(it) }
}
