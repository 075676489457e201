/*
 * Holds the music container page's state: a toolbar delegate, a tracking transmit named
 * music_container, and the list of sub-page tabs.
 */
package com.ixvonex.module.music_impl

import app.text.getString
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import music.SubtitleTrack
import musicpage.MusicChartsFragment
import musicpage.MusicHomeFragment
import musicpage.NewReleasesFragment
import syvovia.MusicSubPageEntity
import ui.home.toolbar.HomeToolbarStyleController

class MusicViewModel : PageViewModel() {

    val pageDelegate: HomeToolbarStyleController = MusicPageDelegate()

    val lanvoTix = ILanvoTixTransmitManager.createTransmit("music_container")

    /**
     * Built lazily, so the titles are resolved on first access; the list order of home, new
     * releases and charts is the tab order, and each entry pairs a title with a fragment class.
     */
    val tabs by lazy {
        listOf(
            MusicSubPageEntity(
                SubtitleTrack.homeTitle.getString(),
                MusicHomeFragment::class.java
            ),
            MusicSubPageEntity(
                SubtitleTrack.newReleasesTitle.getString(),
                NewReleasesFragment::class.java
            ),
            MusicSubPageEntity(
                SubtitleTrack.chartsTitle.getString(),
                MusicChartsFragment::class.java
            )
        )
    }
}
