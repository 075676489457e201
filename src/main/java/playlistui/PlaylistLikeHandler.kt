/*
 * Adds a playlist to the library or removes it after a login check, then flips which of the item's
 * options is marked default and shows a toast. toggleLikeAction registers the result callback and
 * the tracking bundle on a LoginVerify before handing it to verify. The callback sends params to
 * updateLike in the fragment's lifecycle scope and changes option state only when that call
 * reports success.
 */
package playlistui

import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import app.ext.ActivityResolver
import app.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import login.LoginVerify
import login.verify
import app.music.PlaylistOptionLabel

class PlaylistLikeHandler(
    private val fragment: Fragment,
    private val item: IBusinessPlaylistItem
) {
    
    fun toggleLikeAction(action: IBusinessActionItem, params: String) {
        val verify = LoginVerify()
        verify.result {
            // Work runs only when the verification result is false.
            if (!it) {
                // Launching in lifecycleScope ties the request to the fragment, so it is cancelled
                // once the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    val success = IYtbDataService.musicPlaylist.updateLike(params)
                    if (success) {
                        // A LIBRARY_ADD action's counterpart is the LIBRARY_REMOVE option, and any
                        // other action type looks for LIBRARY_ADD. After a successful add, for
                        // example, the add option stops being default and the remove option
                        // becomes default.
                        val opposite = item.optionList.firstOrNull { option ->
                            if (action.type == "LIBRARY_ADD") {
                                option.type == "LIBRARY_REMOVE"
                            } else {
                                option.type == "LIBRARY_ADD"
                            }
                        }
                        // When no counterpart option exists, both default flags stay as they were.
                        if (opposite != null) {
                            (action as BusinessActionItem).isDefault = false
                            (opposite as BusinessActionItem).isDefault = true
                        }
                    }
                    // This runs outside the success check, so failures get a toast too.
                    showLikeResultToast(success, action.type)
                }
            }
        }
        verify.bundle {
            ILanvoTixTransmitManager.createBundle("music_update_like_playlist")
        }
        // Without a context the login check is never started.
        val ctx = fragment.context ?: return
        verify(
            ctx,
            ActivityResolver.resolveAppCompatActivity(ctx)!!,
            verify
        )
    }
    
    private fun showLikeResultToast(isSuccess: Boolean, type: String) {
        // Action types other than LIBRARY_ADD and LIBRARY_REMOVE return here and show no toast.
        val toastResId = when {
            isSuccess && type == "LIBRARY_ADD" -> PlaylistOptionLabel.libraryAddSuccess
            !isSuccess && type == "LIBRARY_ADD" -> PlaylistOptionLabel.libraryAddFailed
            isSuccess && type == "LIBRARY_REMOVE" -> PlaylistOptionLabel.libraryRemoveSuccess
            !isSuccess && type == "LIBRARY_REMOVE" -> PlaylistOptionLabel.libraryRemoveFailed
            else -> return
        }
        fragment.toast(toastResId)
    }
}
