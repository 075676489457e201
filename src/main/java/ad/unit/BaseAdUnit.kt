/*
 * Base class for ad units that request one ad through the shared AdLoader and expose its data
 * through the Ad interface. loadAd accepts only options built by createBuilder, records the
 * listener and request id, and routes the loader's success or error into onAdEvent. onAdEvent maps
 * each event to an AdState and a listener call. The metadata getters and createAdView read adData
 * and requestId, so they return null until a load has started or succeeded.
 */
package ad.unit

import android.content.Context
import android.view.View
import ads.Ad
import ads.AdError
import ads.AdEventType
import ads.AdState
import ads.AdWrapper
import ads.video.AdResponseImage
import app.ads.builder.AdRequestBuilder
import com.ixvonex.ad.ad_one.sdk.ui.AdFeedbackView
import gl.AdCallback
import gl.AdLoader
import java.util.UUID

/**
 * Holds one loaded ad and its request id, and turns AdEventType events into AdState changes and
 * listener callbacks.
 */
abstract class BaseAdUnit(private val unitId: String) : Ad {

    /**
     * Null until a load succeeds. ClickTrackingAd reads it to fire trackers and to set their
     * once-only flags.
     */
    var adData: AdWrapper? = null
    private var requestId: String? = null
    private var adListener: AdUnitListener? = null

    /**
     * Becomes LOADING on request and LOAD_FAIL on error, then follows the events handled in
     * onAdEvent; ERROR events leave it unchanged.
     */
    var state = AdState.IDLE

    interface AdLoadOptions

    interface AdBuilder {
        fun withListener(adListener: AdUnitListener): AdBuilder
        fun build(): AdLoadOptions
    }

    /**
     * 创建广告请求参数的Builder，build()的结果交给[loadAd]使用
     */
    fun createBuilder(): AdBuilder {
        return AdRequestBuilder()
    }

    fun loadAd(context: Context, reqId: String?, config: AdLoadOptions) {
        // Options from any other AdBuilder are ignored silently, with no state change and no
        // callback.
        if (config !is AdRequestBuilder) {
            return
        }
        adListener = config.adListener
        // A null or empty request id is replaced by a random UUID, which createAdView later needs.
        val id = if (reqId.isNullOrEmpty()) {
            UUID.randomUUID().toString()
        } else {
            reqId
        }
        requestId = id
        state = AdState.LOADING
        // The built request is captured first because emptyAdapter is called on the same builder
        // afterwards.
        val built = config.built
        config.emptyAdapter()
        AdLoader.instance.requestAd(
            context,
            unitId,
            id,
            false,
            built,
            null,
            object : AdCallback<AdWrapper> {
                override fun onSuccess(t: AdWrapper) {
                    adData = t
                    onAdEvent(AdEventType.LOADED)
                }

                override fun onError(code: Int, msg: String) {
                    state = AdState.LOAD_FAIL
                    onAdEvent(AdEventType.ERROR, AdError(code, msg))
                }
            }
        )
    }

    /**
     * 获取AdUnit支持的元数据
     */
    override fun getAdTitle(): String? {
        return adData?.data?.desc
    }

    override fun getAdSubtitle(): String? {
        return adData?.data?.title
    }

    override fun getAdSource(): String? {
        return adData?.data?.adBtn
    }

    override fun getPrimaryMedia(): AdResponseImage? {
        return adData?.data?.image?.firstOrNull()
    }

    override fun getIconUrl(): String? {
        return adData?.data?.icon?.url
    }

    override fun getAspectRatio(): Float? {
        val image = getPrimaryMedia() ?: return null
        if (image.width == null) return null
        // Width divided by height: for example, an image 1200 wide and 600 high gives 2.0, and an
        // image with no width gives null.
        return image.width.toFloat() / (image.height?.toFloat() ?: 0F)
    }

    override fun getMediaUrl(): String? {
        return getPrimaryMedia()?.url
    }

    override fun createAdView(context: Context): View? {
        // Needs a request id, so it returns null before loadAd has run.
        val id = requestId ?: return null
        return AdFeedbackView.create(context, unitId, id)
    }

    /**
     * 使用AdListener监听AdUnit广告事件
     */
    fun onAdEvent(adEvent: AdEventType, adError: AdError? = null) {
        when (adEvent) {
            AdEventType.LOADED -> {
                state = AdState.LOADED
                adListener?.onAdShown(this)
            }
            AdEventType.IMPRESSION -> {
                state = AdState.IMPRESSION
                adListener?.onAdImpression(this)
            }
            AdEventType.CLICKED -> {
                state = AdState.CLICKED
                adListener?.onAdClicked(this)
            }
            AdEventType.CLOSED -> {
                state = AdState.CLOSED
                adListener?.onAdClosed(this)
            }
            AdEventType.ERROR -> {
                // An ERROR event without details is reported as AdError.unknownError.
                adError ?: run {
                    adListener?.onAdError(this, AdError.unknownError)
                    return
                }
                adListener?.onAdError(this, adError)
            }
            else -> {
                //NO-OP
            }
        }
    }
}
