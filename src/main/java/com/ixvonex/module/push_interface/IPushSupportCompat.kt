/*
 * Answers two capability checks through a companion that implements the interface itself,
 * forwarding to an optionally loaded implementation and returning false when none is found.
 */
package com.ixvonex.module.push_interface

import app.service.loadServiceOrNull
import com.ixvonex.modularization.IKeepAutoService
import kotlin.LazyThreadSafetyMode

interface IPushSupportCompat : IKeepAutoService {

    fun isSupportMessage(): Boolean

    fun isSupportTrending(): Boolean

    companion object : IPushSupportCompat {
        /**
         * PUBLICATION allows the lookup to run on several threads at once but keeps a single
         * result; a null result is cached as well.
         */
        private val iPushSupportCompat: IPushSupportCompat? by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadServiceOrNull(IPushSupportCompat::class.java)
        }

        override fun isSupportMessage(): Boolean = iPushSupportCompat?.isSupportMessage() ?: false
        override fun isSupportTrending(): Boolean = iPushSupportCompat?.isSupportTrending() ?: false
    }
}
