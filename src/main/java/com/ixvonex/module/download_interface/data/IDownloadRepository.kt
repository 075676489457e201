/*
 * Exposes a download-confirmation flag through a companion that lazily loads one
 * IDownloadRepository implementation with ServicesLoader and forwards calls to it. If nothing
 * loads, the getter returns false and the setter does nothing.
 */
package com.ixvonex.module.download_interface.data

import app.service.ServicesLoader
import com.ixvonex.modularization.IKeepAutoService

interface IDownloadRepository : IKeepAutoService {

    companion object Companion {
        fun getDownloadConfirm(): Boolean {
            return getRepository()?.getDownloadConfirm() ?: false
        }

        fun setDownloadConfirm(hasConfirm: Boolean) {
            getRepository()?.setDownloadConfirm(hasConfirm)
        }

        /**
         * PUBLICATION lets concurrent first callers each run the factory, but only one result is
         * kept; a null result is cached too, so loading is never retried.
         */
        private val repositoryLazy = lazy(LazyThreadSafetyMode.PUBLICATION, RepositoryFactory)

        fun getRepository(): IDownloadRepository? = repositoryLazy.value

        private object RepositoryFactory : () -> IDownloadRepository? {
            override fun invoke(): IDownloadRepository? = ServicesLoader.load(IDownloadRepository::class.java)
        }
    }

    fun getDownloadConfirm(): Boolean

    fun setDownloadConfirm(hasConfirm: Boolean)
}
