/*
 * Exposes the user-asset album entrance through a companion that lazily looks up the real
 * implementation once and forwards calls to it.
 */
package com.ixvonex.module.album_interface

import app.service.loadService
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService

interface IAlbumComponent : IKeepAutoService {

    fun getUserAssetAlbumEntrance(): ListItem?

    companion object : IAlbumComponent {
        private val albumComponent: IAlbumComponent? by lazy { loadService(IAlbumComponent::class.java) }

        // Returns null when no implementation was loaded.
        override fun getUserAssetAlbumEntrance(): ListItem? = albumComponent?.getUserAssetAlbumEntrance()
    }
}
