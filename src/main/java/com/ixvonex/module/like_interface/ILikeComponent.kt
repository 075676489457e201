/*
 * Declares a like service contract resolved through loadService; the companion holds one resolved
 * instance in service, and getEntrancePage forwards to it so callers skip the lookup.
 */
package com.ixvonex.module.like_interface

import app.service.loadService
import click.ListItem
import com.ixvonex.modularization.IKeepAutoService

interface ILikeComponent : IKeepAutoService {
    fun getLikeEntrancePage(num: String): ListItem

    fun like(videoId: String, call: () -> Boolean)

    fun removeLike(videoId: String, call: () -> Boolean)

    companion object {
        val service = loadService(ILikeComponent::class.java)

        fun getEntrancePage(num: String): ListItem {
            return service.getLikeEntrancePage(num)
        }
    }
}
