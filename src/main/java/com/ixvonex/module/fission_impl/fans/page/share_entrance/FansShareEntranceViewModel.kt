package com.ixvonex.module.fission_impl.fans.page.share_entrance

import androidx.lifecycle.MutableLiveData
import com.ixvonex.base_impl.mvvm.PageViewModel
import fans.ClubFunction

/**
 * The share entrance of the home toolbar. clubSwitchEnabled follows the club's remote switch
 * ("club" group, "switch"); the page redraws its share view on each value.
 */
class FansShareEntranceViewModel : PageViewModel() {

    val clubSwitchEnabled = MutableLiveData<Boolean>()

    override fun onCreate() {
        clubSwitchEnabled.value = ClubFunction().getSwitch()
    }
}
