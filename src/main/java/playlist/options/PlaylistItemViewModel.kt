/*
 * Turns each item click into a new ItemEvent posted to events, so an observer can tell repeat
 * clicks on one item apart.
 */
package playlist.options

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import androidx.lifecycle.MutableLiveData
import music.charts.ui.ItemClickListener

interface PlaylistItemViewModel : ItemClickListener {
    class ItemEvent(val item: IBusinessYtbData)

    override fun onItemClick(item: IBusinessYtbData) {
        events.postValue(ItemEvent(item))
    }

    val events: MutableLiveData<ItemEvent>
}
