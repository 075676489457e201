/*
 * Implements the like module interface; getLikeEntrancePage returns a new LikeEntranceAdapter
 * built from the given num string as the entrance list item.
 */
package com.ixvonex.module.like_impl

import click.ListItem
import com.ixvonex.module.like_interface.ILikeComponent
import playlist.like.LikeEntranceAdapter

class LikeComponent : ILikeComponent {


    override fun getLikeEntrancePage(num: String): ListItem {

        return LikeEntranceAdapter(num)
    }

    override fun like(videoId: String, call: () -> Boolean) {
        TODO("Not yet implemented")
    }

    override fun removeLike(videoId: String, call: () -> Boolean) {
        TODO("Not yet implemented")
    }


}
