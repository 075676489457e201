package com.ixvonex.activation

import app.bucket.Bucket
import app.level.LevelCode
import com.ixvonex.activation_impl.bucket.BucketComponent
import com.ixvonex.activation_interface.bucket.IBucketComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A/B buckets, on the real App's registered BucketComponent. */
@RunWith(RobolectricTestRunner::class)
class BucketRulesTest {

    @Test
    fun bucketsAreOnePerIdBelowTenThenOnePerTen() {
        val seven = BucketComponent.createBucket(7) as Bucket
        assertEquals(LevelCode.S8, seven.name)
        assertEquals(7..7, seven.range)
        val thirtySeven = BucketComponent.createBucket(37) as Bucket
        assertEquals(LevelCode.L3, thirtySeven.name)
        assertEquals(30 until 40, thirtySeven.range)
        // the device's own bucket follows from its software id
        val id = IBucketComponent.getCurrentBucketId()
        assertTrue(id in 0..99)
        assertEquals(id, IBucketComponent.component.bucket.id)
    }
}
