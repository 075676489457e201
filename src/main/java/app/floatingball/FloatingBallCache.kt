/*
 * Persists floating-window state in a lazily opened key-value store. For each window id it keeps
 * the time the window was closed and, for each tab, a pair of integers giving the sliding
 * position. Every entry is stored under a key built from the id, plus the tab name for positions.
 */
package app.floatingball

import app.floatingball2.MainTab
import com.ixvonex.kv_interface.IKVProvider
import app.prefs2.KeyValueStore

object FloatingBallCache {

    private val kv: KeyValueStore by lazy {
        IKVProvider.get("floating_ball_kv")
    }

    /**
     * 获取某个浮游窗点击关闭的时间点
     */
    fun getCloseTime(id: Long): Long {
        return kv.getLong(closeTimeKey(id))
    }

    /**
     * 获取某个浮游窗活动中的tab位置信息
     */
    fun getSlidingPosition(id: Long, tabName: MainTab): Pair<Int, Int>? {
        // Reverses saveSlidingPosition, so the stored "120,40" parses back to Pair(120, 40), and
        // an absent key yields null.
        return kv.getString(slidingPositionKey(id, tabName))?.split(",")?.let {
            Pair(it[0].toInt(), it[1].toInt())
        }
    }

    /**
     * 记录一次关闭时间
     */
    fun recordCloseTime(id: Long) {
        kv.putLong(closeTimeKey(id), System.currentTimeMillis())
    }

    fun saveSlidingPosition(id: Long, tabName: MainTab, pos: Pair<Int, Int>) {
        kv.putString(slidingPositionKey(id, tabName), "${pos.first},${pos.second}")
    }

    private fun closeTimeKey(id: Long) = "CloseTime#" + id

    private fun slidingPositionKey(id: Long, tabName: MainTab) = "SlidingPosition#$id#${tabName.getTabName()}"
}
