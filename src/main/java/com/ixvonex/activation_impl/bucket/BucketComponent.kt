/*
 * Puts this installation into one of the level buckets by reducing the software id's hash to
 * 0..99, and can also build a Bucket for any given id. The bucket is computed once on first use,
 * and both bucket and bucketId read that cached value.
 */
package com.ixvonex.activation_impl.bucket

import app.bucket.Bucket
import app.level.Identified
import app.level.LevelCode
import com.ixvonex.activation_interface.ISPActivationDataReader
import com.ixvonex.activation_interface.bucket.IBucketComponent
import kotlin.math.abs

class BucketComponent : IBucketComponent {
    companion object {
        private val sBucket = arrayOf(
            LevelCode.S1, LevelCode.S2, LevelCode.S3, LevelCode.S4, LevelCode.S5,
            LevelCode.S6, LevelCode.S7, LevelCode.S8, LevelCode.S9, LevelCode.S10
        )
        private val lBucket = arrayOf(
            LevelCode.L1, LevelCode.L2, LevelCode.L3, LevelCode.L4, LevelCode.L5,
            LevelCode.L6, LevelCode.L7, LevelCode.L8, LevelCode.L9
        )

        // Ids below 10 get a bucket of their own; larger ids share one bucket per ten.
        fun createBucket(bucketId: Int): Identified {
            // For id 37 this gives level lBucket[2] (L3) and range 30 until 40. For id 5 it gives
            // S6 with range 5..5. Ids are expected to lie in 0..99.
            val level = if (bucketId < 10) sBucket[bucketId] else lBucket[bucketId / 10 - 1]
            val range = if (bucketId < 10) bucketId..bucketId else (bucketId / 10 * 10) until (bucketId / 10 + 1) * 10
            return Bucket(bucketId, level, range)
        }
    }

    /**
     * Kotlin's % keeps the sign of the hash, so abs is applied after it to land in 0..99. In
     * PUBLICATION mode several threads may run the initializer, but only the first result is kept.
     */
    private val mBucket by lazy(LazyThreadSafetyMode.PUBLICATION) { createBucket(abs((ISPActivationDataReader.service.softwareId.hashCode()) % 100)) }
    override val bucket: Identified
        get() = mBucket
    override fun getBucketFromId(bucketId: Int): Identified = createBucket(bucketId)
    override val bucketId: Int
        get() = mBucket.id
}
