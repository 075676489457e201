package app.fission.contract

import androidx.lifecycle.MutableLiveData

interface ShareTabsProvider {
    /**
     * Returns the mutable list of share tabs wrapped in MutableLiveData.
     */
    val shareTabs: MutableLiveData<List<ShareTabEntity>>
}
