package itemview

import androidx.lifecycle.MutableLiveData
import app.flexbox.BottomTabItem

/** What an options panel binds from its view model: its header icon and title, and its option rows. */
interface ItemViewEvent {
    val iconRes: Int
    var title: Int
    val actionsLiveData: MutableLiveData<out List<BottomTabItem>>
}
