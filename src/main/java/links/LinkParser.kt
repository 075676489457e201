package links

import android.net.Uri

/** Video ids from YouTube links: watch?v=ID, youtu.be/ID, /shorts/ID, /embed/ID, /live/ID. */
object LinkParser {

    @JvmStatic
    fun getVideoId(url: String): String? {
        val uri = Uri.parse(url)
        uri.getQueryParameter("v")?.takeIf { it.isNotEmpty() }?.let { return it }
        val segments = uri.pathSegments
        if (uri.host?.endsWith("youtu.be") == true) {
            return segments.firstOrNull()
        }
        val at = segments.indexOfFirst { it == "shorts" || it == "embed" || it == "live" }
        return if (at >= 0) segments.getOrNull(at + 1) else null
    }
}
