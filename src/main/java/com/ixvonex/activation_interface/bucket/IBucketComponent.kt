/*
 * Gives static access to a bucket component that is loaded lazily through loadService. Its helpers
 * forward to the component on every call, so this code never caches the current bucket id.
 */
package com.ixvonex.activation_interface.bucket

import com.ixvonex.modularization.IKeepAutoService
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import app.level.Identified
import app.service.loadService

interface IBucketComponent : IKeepAutoService {

    companion object {

        private val componentLazy: Lazy<IBucketComponent> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { loadService(IBucketComponent::class.java) }
        val component: IBucketComponent get() = componentLazy.value

        /**
         * Passes the same id straight to getBucketFromId.
         */
        fun getBucketById(bucketId: Int): Identified =
            component.getBucketFromId(bucketId)

        fun getCurrentBucketId() =
            component.bucketId

    }

    val bucket: Identified

    val bucketId: Int

    fun getBucketFromId(bucketId: Int): Identified
}
