/*
 * Supplies the music page's toolbar behaviour. It turns the search-shield flow into LiveData
 * observed on the main dispatcher for the toolbar, and opens search with this page's tracking
 * transmit when the toolbar is clicked.
 */
package com.ixvonex.module.music_impl

import ad.scene.Scene
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import kotlinx.coroutines.Dispatchers
import ui.home.toolbar.HomeToolbarStyleController

class MusicPageDelegate : HomeToolbarStyleController {

    val lanvoTix = ILanvoTixTransmitManager.createTransmit(Scene.Music.sceneName)

    /**
     * Converted once at construction, so every getShieldSearch call returns the same LiveData.
     */
    private val shieldSearch: LiveData<Boolean> =
        IShieldSearch.getShieldSearch().asLiveData(Dispatchers.Main)

    override fun getShieldSearch(): LiveData<Boolean> = shieldSearch

    override fun onToolbarClick(view: View, fm: FragmentManager) {
        ISearchEntranceClassProvider.gotoSearch(lanvoTix.cloneAll())
    }


}
