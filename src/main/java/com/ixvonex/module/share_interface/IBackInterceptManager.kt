/*
 * Declares a single yes/no query, isInterceptBack, which a service implementation answers for
 * whichever code asks it.
 */
package com.ixvonex.module.share_interface

import app.service.loadServiceOrNull
import com.ixvonex.modularization.IKeepAutoService

interface IBackInterceptManager : IKeepAutoService {

    fun isInterceptBack(): Boolean

    companion object {

        private val managerLazy by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadServiceOrNull(IBackInterceptManager::class.java)
        }

    }

}
