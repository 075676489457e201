/*
 * Declares how the comments configuration Openable is created, and the companion resolves one
 * implementation through loadService when it is first accessed, so every createConf call delegates
 * to that same provider.
 */
package com.ixvonex.module.comments_interface

import com.ixvonex.modularization.IKeepAutoService
import app.share.model.Openable
import app.service.loadService

interface ICommentsConfProvider : IKeepAutoService {

    fun createCommentsConf(): Openable

    companion object {
        private val provider: ICommentsConfProvider = loadService(ICommentsConfProvider::class.java)
        fun createConf(): Openable = provider.createCommentsConf()
    }
}
