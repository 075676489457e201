/*
 * Runs the repository's not-interested toggles for the UI inside viewModelScope and passes each
 * Boolean outcome to the caller's callback. If the ViewModel is cleared while a toggle is still
 * pending, the job is cancelled and the callback may never run.
 */
package feed.notinterested

import android.app.Application
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotInterestedViewModel(app: Application) : AndroidViewModel(app) {

    private val repository = NotInterestedRepository()

    fun notInterested(option: IBusinessActionItem, call: (Boolean) -> Unit) {
        // Dispatchers.Main starts the coroutine on the main thread, so the callback also runs
        // there and may touch views directly.
        this.viewModelScope.launch(Dispatchers.Main) {
            call.invoke(repository.setNotInterested(option))
        }
    }

    fun undoNotInterested(option: IBusinessActionItem, call: (Boolean) -> Unit) {
        this.viewModelScope.launch(Dispatchers.Main) {
            call.invoke(repository.clearNotInterested(option))
        }
    }
}
