package caption

import android.net.Uri

/**
 * A service the extractor serves pages of (the app serves YouTube, id 0): which kind of page a url
 * names decides where the main screen opens it.
 */
abstract class StreamingService(val serviceId: Int) {
    enum class LinkType { NONE, STREAM, CHANNEL, PLAYLIST, MIXES }

    abstract fun getLinkTypeByUrl(url: String?): LinkType

    /** youtube.com, m.youtube.com, music.youtube.com and youtu.be links. */
    object YouTube : StreamingService(0) {
        override fun getLinkTypeByUrl(url: String?): LinkType {
            val uri = url?.let { Uri.parse(it) } ?: return LinkType.NONE
            val host = uri.host?.lowercase() ?: return LinkType.NONE
            val path = uri.path.orEmpty()
            val list = uri.getQueryParameter("list")
            return when {
                host == "youtu.be" -> if (path.length > 1) LinkType.STREAM else LinkType.NONE
                host != "youtube.com" && !host.endsWith(".youtube.com") -> LinkType.NONE
                // a mix is a list made for one video: RD...
                list != null && list.startsWith("RD") -> LinkType.MIXES
                path == "/watch" && uri.getQueryParameter("v") != null -> LinkType.STREAM
                path.startsWith("/shorts/") || path.startsWith("/embed/") -> LinkType.STREAM
                path == "/playlist" && list != null -> LinkType.PLAYLIST
                path.startsWith("/channel/") || path.startsWith("/c/") || path.startsWith("/user/")
                        || path.startsWith("/@") -> LinkType.CHANNEL
                else -> LinkType.NONE
            }
        }
    }
}
