package media.retry

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import dash.cache.CachingDashChunkSource
import free.tube.premium.cydetro.tuber.ptoapp.App
import java.io.File

/**
 * The players' stream cache: DASH and progressive sources read through one disk cache, shared by
 * every player of the process.
 */
class CacheManager private constructor(context: Context) {
    private val cache = SimpleCache(
        File(context.cacheDir, "exoplayer"), LeastRecentlyUsedCacheEvictor(CACHE_BYTES),
        StandaloneDatabaseProvider(context)
    )

    val cacheDataSourceFactory: CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory()))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    /** DASH chunks load through the chunk cache, which gives OTF streams their segment timeline. */
    val dashMediaSourceFactory = DashMediaSource.Factory(CachingDashChunkSource.Factory(cacheDataSourceFactory), cacheDataSourceFactory)

    val extractorMediaSourceFactory = ProgressiveMediaSource.Factory(cacheDataSourceFactory)

    companion object {
        private const val CACHE_BYTES = 64L * 1024 * 1024
        private var instance: CacheManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): CacheManager = instance ?: CacheManager(App.getInstance()).also { instance = it }

        /**
         * Run once, at the process's first open (PlayAnalyticsFlushAction). The cache stays open:
         * the players' source factories hold it, and a load on a released cache fails (the player
         * started before that open lost its first item). SimpleCache writes its index out as it
         * commits each span, so there is nothing left to write.
         */
        @JvmStatic
        fun flush() {
        }
    }
}
