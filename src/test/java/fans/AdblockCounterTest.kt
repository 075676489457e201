package fans

import com.ixvonex.kv_interface.IKVProvider
import com.ixvonex.module.fission_interface.adblock.IAdblockManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdblockCounterTest {

    /**
     * Each blocked ad counts in the total and in today's count; a count stored on another day is
     * cleared before today's first ad, while the total goes on.
     */
    @Test fun blockedAdsCountTotalAndPerDay() {
        val store = IKVProvider.getKV2("ad_block")
        store.putString("today", "1999-1-1")
        store.putInt("today_block_ad_num", 7)
        store.putInt("block_ad_num", 7)

        IAdblockManager.runAdblock()
        IAdblockManager.runAdblock()
        assertEquals(9, IAdblockManager.hadBlockAdNum)
        assertEquals(2, IAdblockManager.todayHadBlockAdNum)
    }
}
