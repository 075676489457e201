package download

import androidx.fragment.app.Fragment

/**
 * The downloads screen (DownloadClassProvider hands out its class); [source] is the address of
 * the download it was opened for, if any.
 */
open class DownloadApi : Fragment() {
    val source: String?
        get() = arguments?.getString("source")
}
