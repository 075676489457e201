package app.fission.contract

import k1.w_2

interface ShareTabsProvider {
    /**
     * Returns the mutable list of share tabs wrapped in w_2.
     */
    fun getShareTabs(): w_2<MutableList<ShareTabEntity>>
}
