/*
 * Sends playlist create and edit requests to the repository service inside the view model's
 * coroutine scope, and shows the user a formatted toast for each outcome. Only a successful add or
 * remove edit is also published through results, as the playlist id paired with the add flag, so
 * observers can update their state.
 */
package app.playlist2

import android.app.Application
import app.ext.showToast
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.ObservableField
import androidx.lifecycle.AndroidViewModel as ViewModelBase
import androidx.lifecycle.viewModelScope
import yx.Event

class PlaylistViewModel(
    val app: Application
) : ViewModelBase(app) {
    private val repository = IPlaylistRepository.getService()
    /**
     * Holds the last successful edit as id to isAdd; a failed edit leaves the previous value
     * unchanged.
     */
    val results = ObservableField<Pair<String, Boolean>>()

    fun createPlaylist(title: String, params: String) {
        viewModelScope.launch {
            val isSuccess = repository.createPlaylist(title, params)
            // A null result fails the comparison with true, so it takes the failure branch just
            // like false.
            if (isSuccess == true) {
                showToast(app.getString(Event.playlistCreateSuccess, title), 0, app)
            } else {
                showToast(app.getString(Event.playlistCreateFail, title), 1, app)
            }
        }
    }

    fun addToPlaylist(id: String, name: String, isAdd: Boolean, action: IBusinessActionItem) {
        viewModelScope.launch(Dispatchers.Main) {
            val isSuccess = repository.editPlaylist(action.params)
            if (isSuccess == true) {
                val string = app.getString((if (isAdd) Event.playlistAddSuccess else Event.playlistRemoveSuccess), name)
                showToast(string, 0, app)
                results.postValue(id to isAdd)
            } else {
                val string = app.getString((if (isAdd) Event.playlistAddFail else Event.playlistRemoveFail), name)
                showToast(string, 1, app)
            }
        }
    }
}
