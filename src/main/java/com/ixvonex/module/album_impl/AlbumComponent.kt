/*
 * Supplies a new sign-in prompt delegate for the user's album entrance on each call, or null while
 * the music switch reports off.
 */
package com.ixvonex.module.album_impl

import collection.album.SignInPromptDelegate
import com.ixvonex.module.album_interface.IAlbumComponent
import com.ixvonex.module.music_interface.IMusicComponent

internal class AlbumComponent:IAlbumComponent {

    override fun getUserAssetAlbumEntrance(): SignInPromptDelegate? {
            if (!IMusicComponent.getMusicSwitch()) {
                return null
            }
            return SignInPromptDelegate()
        }

}
