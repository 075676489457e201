/*
 * Process-wide cache of playlist like states keyed by playlist URL. It is filled by putState and
 * syncFromDetail and kept current by a broadcast collector that starts on first use of the object.
 */
package playlist2

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistDetail
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.playlist_interface.data.IPlaylistRepository
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import playlist3.PlaylistSource

/**
 * 点赞播放列表的缓存
 */
object PlaylistLikeStore {

    /**
     * A concurrent map, because the collector below writes to it from a GlobalScope coroutine
     * while callers may read it from other threads.
     */
    private val likes = ConcurrentHashMap<String, Boolean>()

    init {
        IPlaylistRepository
            .getService()
            .playlistBroadcast
            // 用来过滤只满足当前的播放列表
            .filter { likes.containsKey(it.playlistUrl) }
            .onEach {
                // Only LikedPlaylistSource events carry a like value; other broadcast types for a
                // cached URL leave the entry unchanged.
                if (it is PlaylistSource.LikedPlaylistSource) {
                    putState(it.playlistUrl, it.liked)
                }
            }
            .launchIn(GlobalScope)
    }

    /**
     * Returns def when the URL was never stored; for example, getState(url, false) on an unseen
     * URL gives false.
     */
    fun getState(playlistUrl: String, def: Boolean): Boolean {
        return likes[playlistUrl] ?: def
    }

    fun putState(playlistUrl: String, saved: Boolean) {
        likes[playlistUrl] = saved
    }

    fun syncFromDetail(info: IBusinessPlaylistDetail) {
        // Detail data is cached only while an account is logged in; otherwise existing entries
        // stay as they are.
        if (IAccountComponent.isLogin()) {
            putState(info.url, info.isLike)
        }
    }

}
