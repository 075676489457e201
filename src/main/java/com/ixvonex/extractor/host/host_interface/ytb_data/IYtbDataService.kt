/*
 * Sends JSON requests to a parser supplied by HotFixProxyServiceHelper and returns its JSON reply,
 * with each call bracketed by a YtbDataServiceMonitor started before the parser lookup and ended
 * with whatever result comes back. A reply that reports an unauthorized state or code 429 is
 * classified, and every callback in RequestErrorRegistry is told the request params and the error
 * type before the reply is returned unchanged. Extension helpers let callers send a JsonObject
 * directly or turn a reply into a DResult. A companion object holds one lazily built instance of
 * each feature service.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvonex.extractor.base.ytb.parser.IHotFixYtbParser
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.HotFixProxyServiceHelper
import com.ixvonex.extractor.host.host_interface.parseData
import com.ixvonex.extractor.host.host_interface.init.HostApp
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.ytb_data.business_support.BusinessSupportDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.AccountYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.AnalyseYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.ChannelYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.CommentYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.CountryLanguageYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.FeaturedYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.HistoryYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.LibraryYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.NotificationYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.PlaylistYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.SearchYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.SubscriptionYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.TrendingYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.VideoYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.music.MusicAlbumsDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.music.MusicChartsDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.music.MusicFeaturedDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.music.MusicLibraryDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.music.MusicPlaylistDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.module.shorts.ShortsYtbDataService
import logging.Logger
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface IYtbDataService {
    /**
     * Implementers may override this, but requestData below does not switch to it, so it runs on
     * the caller's context except for the callback hop to Main.
     */
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.IO

    suspend fun requestData(params: JsonObject): JsonObject? {
        // Created before the parser lookup so that monitor.end is reached on both return paths,
        // once with null when no parser exists and once with the final result otherwise.
        val monitor = YtbDataServiceMonitor(params)
        monitor.start()
        val parser: IHotFixYtbParser? = HotFixProxyServiceHelper.getYtbInfoParser()
        // With no parser available nothing is sent and the caller simply receives null.
        if (parser == null) {
            monitor.end(null)
            return null
        }
        // The apply block runs only for a non-null reply and never modifies it, so the returned
        // object is exactly what the parser produced.
        val result = parser.requestData(params)?.apply {
            // Checks run in order, so a reply with data.unauthorized true and code 429 is reported
            // as "unauthorized_error", not "recaptcha"; a reply matching neither triggers no
            // callbacks.
            val errorType = when {
                getJsonObject("data").getBoolean("unauthorized") -> "unauthorized_error"
                getInt("code") == 429 -> "recaptcha"
                else -> null
            }
            errorType?.let {
                Logger.tag("IYtbDataService").log("requestData finish, type: $errorType")
                // Registered error callbacks are notified on the main thread
                withContext(Dispatchers.Main) {
                    // Because withContext suspends until the block finishes, every registered
                    // callback has run before the monitor is ended and the reply is returned.
                    RequestErrorRegistry.callbacks.forEach {
                        it.invoke(params, errorType)
                    }
                }
            }
        }
        // The result here is null when the parser returned null, so the monitor cannot tell that
        // case from a missing parser by its argument alone.
        monitor.end(result)
        return result
    }

    /** parseData, then the block's value (null gives "no data"), as in reply?.parseDataBy { it.get("count").asInt }. */
    fun <R> JsonObject.parseDataBy(block: (JsonObject) -> R?): DResult<R> =
        when (val result = parseData()) {
            is DResult.Success -> DResult.notNull(block(result.value))
            is DResult.Failure -> result
        }

    /** The receiver sent as the request, as in json.requestData(). */
    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("requestDataOf")
    suspend fun JsonObject.requestData(): JsonObject? = requestData(this)

    /**
     * Reads a JSON reply saved as a file, for use in place of a network request.
     */
    @Throws(IOException::class)
    suspend fun requestMock(fileName: String): JsonObject {
        // The name is resolved inside the app's external cache directory; use closes the reader
        // even when parsing throws.
        return BufferedReader(FileReader(File(HostApp.app.externalCacheDir, fileName))).use {
            // Gson throws on malformed text, and asJsonObject throws when the top-level value is
            // not an object, such as an array.
            JsonParser().parse(
                StringBuilder().apply {
                    // Lines are rejoined with a newline after each, so a file holding "{" and "}"
                    // becomes "{\n}\n", which Gson parses as an empty object.
                    var line = it.readLine()
                    while (line != null) {
                        append(line)
                        append('\n')
                        line = it.readLine()
                    }
                }.toString()
            ).asJsonObject
        }
    }

    /**
     * Each service is built on first access through the default synchronized lazy, so all callers
     * share one instance per process and untouched services are never created.
     */
    companion object {
        val support: BusinessSupportDataService by lazy {
            BusinessSupportDataService()
        }

        val account: AccountYtbDataService by lazy {
            AccountYtbDataService()
        }

        val featured: FeaturedYtbDataService by lazy {
            FeaturedYtbDataService()
        }

        val trending: TrendingYtbDataService by lazy {
            TrendingYtbDataService()
        }

        val search: SearchYtbDataService by lazy {
            SearchYtbDataService()
        }

        val video: VideoYtbDataService by lazy {
            VideoYtbDataService()
        }

        val shorts: ShortsYtbDataService by lazy {
            ShortsYtbDataService()
        }

        val history: HistoryYtbDataService by lazy {
            HistoryYtbDataService()
        }

        val subscription: SubscriptionYtbDataService by lazy {
            SubscriptionYtbDataService()
        }

        val channel: ChannelYtbDataService by lazy {
            ChannelYtbDataService()
        }

        val playlist: PlaylistYtbDataService by lazy {
            PlaylistYtbDataService()
        }

        val library: LibraryYtbDataService by lazy {
            LibraryYtbDataService()
        }

        val comment: CommentYtbDataService by lazy {
            CommentYtbDataService()
        }

        val notification: NotificationYtbDataService by lazy {
            NotificationYtbDataService()
        }

        val analyse: AnalyseYtbDataService by lazy {
            AnalyseYtbDataService()
        }

        val countryLanguage: CountryLanguageYtbDataService by lazy {
            CountryLanguageYtbDataService()
        }

        /**
         * The music services follow the same pattern as the general ones above and are likewise
         * built only when first read.
         */
        val musicFeatured: MusicFeaturedDataService by lazy {
            MusicFeaturedDataService()
        }

        val musicAlbums: MusicAlbumsDataService by lazy {
            MusicAlbumsDataService()
        }

        val musicCharts: MusicChartsDataService by lazy {
            MusicChartsDataService()
        }

        val musicLibrary: MusicLibraryDataService by lazy {
            MusicLibraryDataService()
        }

        /**
         * Last of the shared instances; any new service added here should use the same lazy form
         * to keep creation deferred.
         */
        val musicPlaylist: MusicPlaylistDataService by lazy {
            MusicPlaylistDataService()
        }
    }
}
