package helper

import android.net.Uri
import caption.MediaFormat
import com.google.android.exoplayer2.util.MimeTypes

/** Helpers the player uses to turn subtitle tracks into loadable sources. */
object PlayerHelper {

    /** The track's URL asking for the track's own format (the `fmt` query parameter). */
    @JvmStatic
    fun buildUri(format: MediaFormat?, url: String): Uri {
        val uri = Uri.parse(url)
        if (format == null) return uri
        val builder = uri.buildUpon().clearQuery()
        uri.queryParameterNames.filter { it != "fmt" }.forEach { name ->
            uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
        }
        return builder.appendQueryParameter("fmt", format.suffix).build()
    }

    /** The MIME type ExoPlayer parses a subtitle of this format with; WebVTT when unknown. */
    @JvmStatic
    fun subtitleMimeTypesOf(format: MediaFormat?): String = when (format) {
        MediaFormat.TTML -> MimeTypes.APPLICATION_TTML
        else -> MimeTypes.TEXT_VTT
    }
}
