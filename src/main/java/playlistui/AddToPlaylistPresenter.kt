/*
 * Opens the add-to-playlist dialog after a login check. The method registers a tracking bundle and
 * a result callback on a LoginVerify, then passes it to verify together with the fragment's
 * activity. The callback parses params as JSON and picks the source for the dialog.
 */
package playlistui

import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.playlist_interface.IPlaylistComponent
import app.ext.ActivityResolver
import login.LoginVerify
import login.verify
import media.source.VideoSource
import org.json.JSONObject

class AddToPlaylistPresenter(private val fragment: Fragment) {
    
    fun openAddToPlaylistDialog(params: String) {
        val verify = LoginVerify()
        verify.bundle {
            ILanvoTixTransmitManager.createBundle("music_add_to_playlist")
        }
        verify.result {
            // The dialog opens only when the verification result is false; a true result does
            // nothing.
            if (!it) {
                val jsonObject = JSONObject(params)
                // playlistId takes precedence over videoId, and params with neither key open
                // nothing.
                if (jsonObject.has("playlistId")) {
                    val playlistId = jsonObject.getString("playlistId")
                    IPlaylistComponent.openAddToPlaylistDialogForSource(
                        VideoSource.Factory.ofPlaylistId(playlistId),
                        fragment.childFragmentManager
                    )
                } else if (jsonObject.has("videoId")) {
                    val videoId = jsonObject.getString("videoId")
                    IPlaylistComponent.openAddToPlaylistDialogForSource(
                        VideoSource.Factory.ofVideoId(videoId),
                        fragment.childFragmentManager
                    )
                }
            }
        }
        // A fragment without a context returns before verification starts, so the callback never
        // runs.
        val context = fragment.context ?: return
        verify(context, ActivityResolver.resolveAppCompatActivity(context)!!, verify)
    }
}
