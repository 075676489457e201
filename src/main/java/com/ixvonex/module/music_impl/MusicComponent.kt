/*
 * Exposes the music module through IMusicComponent, gating both the entrance fragment class and
 * the reported switch on a freshly built MusicRegionSwitch.
 */
package com.ixvonex.module.music_impl

import androidx.fragment.app.Fragment
import app.music.MusicFragment
import com.ixvonex.module.music_interface.IMusicComponent
import music.operation.MusicRegionSwitch

class MusicComponent : IMusicComponent {

    override fun getMusicEntranceClass(): Class<out Fragment>? {
        return if (MusicRegionSwitch().switch) MusicFragment::class.java else null
    }

    override fun getMusicSwitch(): Boolean {
        return MusicRegionSwitch().switch
    }


}
