package app.fission.contract

import androidx.lifecycle.MutableLiveData as w_2

interface ShareTabsProvider {
    /**
     * Returns the mutable list of share tabs wrapped in w_2.
     */
    val shareTabs: w_2<List<ShareTabEntity>>
}
