/*
 * Keeps an access-ordered cache of up to 50 recently played videos, mirrors it in a local
 * database, and announces each change on recentActionFlow. Actions sent to recordRecentFlow pass a
 * filter that drops them while the record-history switch is off. A background collector then turns
 * plays into put and downloads into percent-watched updates. All cache changes run under the
 * cache's own lock. initRecordRecent reloads the stored rows.
 */
package com.ixvonex.module.history_impl.local_recent

import app.localhistory.LocalHistoryPrefs
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.history_impl.local_recent.db.LocalRecentDatabase
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager
import data.recent.LocalRecent
import data.recent.asLocalRecent
import data.recent.asVideo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import videoaction.Action
import videoaction.DismissAction
import videoaction.VideoDownloadAction
import videoaction.VideoOpenAction
import videoaction.VideoPlayAction
import videoaction.VideoSaveAction
import videoaction.VideoShareAction
import videoaction.VideoSourceAction

class LocalRecentManager : ILocalRecentManager {

    companion object {

        /**
         * Filled on the first getInstance call by invoking InstanceProvider.
         */
        private val localRecentManager by lazy { InstanceProvider() }

        fun getInstance(): LocalRecentManager = localRecentManager

    }

    private object InstanceProvider : () -> LocalRecentManager {

        override fun invoke(): LocalRecentManager {
            // Throws ClassCastException if ILocalRecentManager.localRecent holds another
            // implementation.
            return ILocalRecentManager.localRecent as LocalRecentManager
        }
    }

    // Passes record actions on only while local history recording is switched on.
    private class FilteredRecordFlow(
        private val source: Flow<VideoSourceAction>
    ) : Flow<VideoSourceAction> {

        private class FilteredRecordCollector(
            private val collector: FlowCollector<VideoSourceAction>,
            private val outer: FilteredRecordFlow
        ) : FlowCollector<VideoSourceAction> {

            override suspend fun emit(value: VideoSourceAction) {
                // The switch is read for every value, so turning it off applies from the next
                // action.
                if (
                    LocalHistoryPrefs.getRecordHistorySwitch().not()
                ) {
                    return
                }
                collector.emit(value)
            }

        }

        override suspend fun collect(collector: FlowCollector<VideoSourceAction>) {
            source.collect(FilteredRecordCollector(collector, this))
        }

    }

    /**
     * accessOrder true makes iteration run from least to most recently accessed, and both get and
     * put move an entry to the end.
     */
    private val localRecent = LocalRecentCache(
        64,
        0.75f,
        true
    )

    /**
     * Replays the last five actions to new subscribers; tryEmit never suspends and returns false
     * when it cannot buffer.
     */
    override val recentActionFlow =
        MutableSharedFlow<Action>(5)

    override val recordRecentFlow =
        MutableSharedFlow<VideoSourceAction>(5)

    /**
     * Runs in GlobalScope, so it is never cancelled; flowOn moves the cache calls, which call the
     * DAO directly, onto the IO dispatcher.
     */
    init {
        FilteredRecordFlow(recordRecentFlow)
            .onEach { action ->
                val video = action.video
                when (action) {
                    is VideoDownloadAction -> {
                        // Downloads only refresh a video already cached and never add one.
                        localRecent.updatePercentWatched(video.id, video)
                    }
                    is VideoPlayAction -> {
                        localRecent.put(video.id, video)
                    }
                    else -> return@onEach
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(GlobalScope)
    }

    fun clearAllLocalHistory() {
        localRecent.clear()
    }

    fun getAllLocalHistory(): List<IBusinessVideo> =
        synchronized(localRecent) { localRecent.values.toTypedArray() }.reversed()

    override fun initRecordRecent() {
        GlobalScope.launch(Dispatchers.IO) {
            // Rows are sorted oldest updateTime first, so replaying them leaves the newest as most
            // recently accessed; a null result loads nothing.
            val data: List<IBusinessVideo>? = LocalRecentDatabase.getInstance()
                .localRecentDao()
                .getAll()
                ?.sortedWith(LocalRecentManager.RecentVideoComparator())
                ?.map { it.asVideo() }

            if (data != null) {
                for (v in data) {
                    // Goes through put, so each row is written back, emits a VideoOpenAction, and
                    // rows past 50 evict older ones.
                    localRecent[v.id] = v
                }
            }
        }
    }

    inner class LocalRecentCache : LinkedHashMap<String, IBusinessVideo> {

        /**
         * Reading this copy in updatePercentWatched does not change the parent's access order.
         */
        private val map = HashMap<String, IBusinessVideo>(64, 0.75f)

        constructor(
            initialCapacity: Int,
            loadFactor: Float,
            accessOrder: Boolean
        ) : super(initialCapacity, loadFactor, accessOrder)

        @Synchronized
        override fun clear() {
            Logger.tag("LocalRecent").log("clear")
            map.clear()
            super.clear()
            // Memory is emptied at once, while the database clear and the DismissAction follow
            // later.
            GlobalScope.launch(Dispatchers.IO) {
                LocalRecentDatabase.getInstance()
                    .localRecentDao()
                    .clear()
                recentActionFlow.tryEmit(DismissAction())
            }
        }

        @Synchronized
        override fun put(key: String, value: IBusinessVideo): IBusinessVideo? {
            Logger.tag("LocalRecent").log("put:$value")
            // get also marks an existing entry as accessed; the cached object is kept over the new
            // one, so its percentWatched survives.
            val v = get(value.id) ?: value
            try {
                // 插入数据到数据库
                LocalRecentDatabase.getInstance()
                    .localRecentDao()
                    .insert(v.asLocalRecent())
            } catch (e: Exception) {
                Logger.error(e)
            }
            map[key] = v
            // super.put calls removeEldestEntry inside this lock, so any eviction is emitted
            // before the VideoOpenAction.
            val p = super.put(key, v)
            recentActionFlow.tryEmit(VideoOpenAction(video = v))
            return p
        }

        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, IBusinessVideo>?): Boolean {
            Logger.tag("LocalRecent").log("size:$size")
            // The 51st distinct key makes size 51, so the eldest entry is dropped from both maps
            // and the database and announced with a VideoShareAction.
            val r = size > 50
            if (r && eldest != null) {
                Logger.tag("LocalRecent").log("remove:${eldest.value}")
                try {
                    map.remove(eldest.key)
                    // 从数据库删除数据
                    LocalRecentDatabase.getInstance()
                        .localRecentDao()
                        .delete(eldest.key)
                    recentActionFlow.tryEmit(VideoShareAction(video = eldest.value))
                } catch (e: Exception) {
                    Logger.error(e)
                }
            }
            return r
        }

        @Synchronized
        fun updatePercentWatched(key: String, value: IBusinessVideo) {
            map[key]?.apply {
                val p = value.percentWatched
                // 更新数据库
                try {
                    val video = LocalRecentDatabase.getInstance()
                        .localRecentDao()
                        .findById(key) ?: return
                    LocalRecentDatabase.getInstance()
                        .localRecentDao()
                        .insert(
                            video.copy(percentWatched = p)
                        )
                } catch (e: Exception) {
                    Logger.error(e)
                }
                // 同步数据
                percentWatched = p
                recentActionFlow.tryEmit(VideoSaveAction(video = this))
            }
        }

    }

    private class RecentVideoComparator : Comparator<LocalRecent> {

        /**
         * Orders oldest updateTime first.
         */
        override fun compare(a: LocalRecent, b: LocalRecent): Int =
            compareValues(a.updateTime, b.updateTime)

    }

}
