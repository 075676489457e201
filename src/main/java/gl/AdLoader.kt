/*
 * Requests one native ad from the ad exchange and reports it to an AdCallback, and sends tracking
 * URLs. requestAd builds the request parameters on the IO dispatcher and runs the Retrofit call
 * synchronously through a lazily built client. It then switches to the Main dispatcher to turn the
 * response into exactly one onSuccess or onError call. Any exception while building or running the
 * request is logged and treated as a null response, which is reported as a network error.
 * trackUrls gives each URL to its own TrackUrlSender.
 */
package gl

import android.content.Context
import ads.AdError
import ads.AdWrapper
import ads.video.AdResponseModel
import ads3.AdsUtils
import app.ads.builder.AdRelevantInfo
import com.ixvonex.network_interface.INetworkManager
import hl.PathInterceptor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AdLoader {
    val instance get() = this

    private val retrofit by lazy {
        Retrofit.Builder().run {
            // Derives from the shared INetworkManager client, so its settings carry over, with
            // 30-second connect, read and write timeouts added.
            val httpBuilder = INetworkManager.getInstance().client.newBuilder().run {
                connectTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                writeTimeout(30, TimeUnit.SECONDS)
                addInterceptor(PathInterceptor("/api/adx/adx/get"))
            }.build()

            client(httpBuilder)
            baseUrl("https://127.0.0.1/")
            addConverterFactory(GsonConverterFactory.create())
            build()
        }
    }

    private val timeFormat by lazy {
        // SimpleDateFormat is not thread-safe, which is why every use below is synchronized on
        // this instance.
        SimpleDateFormat("HH:mm")
    }
    /**
     * Returns the cached service if one is set, otherwise creates a service proxy from the lazily
     * built Retrofit instance.
     */
    private fun getApiService(): Ad {
        return apiService ?: run {
            retrofit.create(Ad::class.java)
        }
    }

    private var apiService: Ad? = null
    fun requestAd(
        context: Context,
        unitId: String,
        reqId: String,
        videoSupport: Boolean,
        strictMode: Boolean,
        adRelevantInfo: AdRelevantInfo?,
        callback: AdCallback<AdWrapper>?,
    ) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                val response: Response<AdResponseModel>? =
                    runCatching {
                        val params = mutableMapOf<String, String>()
                        params["unitid"] = unitId
                        params["bundle"] = context.packageName
                        // Sends local wall-clock time as hours and minutes, for example "14:05".
                        params["local_time"] = synchronized(timeFormat) { timeFormat.format(Date()) }
                        params["count"] = "1"
                        params["ad_type"] = "native"
                        params["api_ver"] = "2.0"
                        params["req_id"] = reqId
                        if (strictMode) {
                            params["ipjx"] = "1"
                        }
                        // "1" when the Play Store package is installed on the device, "0"
                        // otherwise.
                        params["gp_installed"] = if (AdsUtils.isPackageInstalled(
                                context,
                                "com.android.vending"
                            )
                        ) "1" else "0"
                        params["video_support"] = if (videoSupport) "1" else "0"
                        params["User-Agent"] = AdsUtils.getUserAgent(context.applicationContext)
                        getApiService().getAd(params).execute()
                    }.onFailure {
                        timber.log.Timber.tag("one-ad-error").e(it)
                    }.getOrNull()
                withContext(Dispatchers.Main) {
                    // Comparing with true keeps a null response, meaning the call threw, out of
                    // this branch.
                    if (response?.isSuccessful == true) {
                        val data = response.body()
                        if (data == null) {
                            callback?.onError(
                                AdError.adDataNullError.code,
                                AdError.adDataNullError.message
                            )
                            return@withContext
                        }
                        // Status 1 counts as success; only the first ad is wrapped, matching count
                        // "1" in the request.
                        if (data.status == 1) {
                            val ads = data.data?.ads
                            if (ads.isNullOrEmpty()) {
                                callback?.onError(
                                    AdError.adDataNullError.code,
                                    AdError.adDataNullError.message
                                )
                                return@withContext
                            }
                            callback?.onSuccess(AdWrapper(ads[0]))
                            return@withContext
                        }
                        // Any other status sends the server's own status code and message to the
                        // callback.
                        callback?.onError(data.status, data.msg)
                        return@withContext
                    } else {
                        // A null response falls back to AdError.networkError; a non-2xx response
                        // reports its HTTP code and message.
                        callback?.onError(
                            response?.code() ?: AdError.networkError.code,
                            response?.message() ?: AdError.networkError.message
                        )
                        return@withContext
                    }
                }
            }
        }
    }

    fun trackUrls(urls: List<String>?) {
        // A null or empty list sends nothing.
        if (urls.isNullOrEmpty()) {
            return
        }
        urls.forEach {
            TrackUrlSender().trackUrl(it)
        }
    }
}
