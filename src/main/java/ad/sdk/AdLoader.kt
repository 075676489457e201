/*
 * Runs a waterfall of ad requests for one placement and queues each filled ad so it can be polled
 * later. loadAd checks its guards, then resets the request index and makes a fresh request id.
 * loadNext then asks the factory for a platform loader for the current request and starts it with
 * an anonymous listener. Failures, missing adapters and some callbacks call loadNext again to try
 * the next request, while a fill ends the chain. The loading flag, adIndex, requestId and adList
 * are shared between the entry methods and those callbacks.
 */
package ad.sdk

import ad.common.AdErrorCode
import ad.common.AdEventReporter
import ad.common.AdShowLimiter
import ad.common.ViewUtils
import ads.api.AdInfo
import ads.placement.AdPlacement
import app.ads.AdLoadListener
import app.ads.AdLoaderFactory
import android.content.Context
import android.os.Bundle
import mediation.AdLoaderListener
import mediation.MediatedAdLoader
import java.util.UUID

/**
 * placement may be replaced through setPlacement at any time; while it is null, loadAd does
 * nothing.
 */
internal class AdLoader(private var placement: AdPlacement?, private val adapterFactory: AdLoaderFactory) : MediatedAdLoader {

    /**
     * Filled ads waiting to be taken; pollAd removes from the front, so ads come out in the order
     * they were added.
     */
    private val adList = ArrayList<AdInfo>()
    /**
     * Set when a platform loader starts and cleared by its fill, failure or onAdClicked callback,
     * or by failLoad; loadAd refuses to start while it is true.
     */
    private var loading: Boolean = false
    /**
     * Count of requests already tried in the current waterfall, which is also the position of the
     * next request to try; each loadAd resets it to 0.
     */
    private var adIndex = 0
    private var listener: AdLoaderListener? = null
    /**
     * Shared by every request and event report of one loadAd call; each loadAd makes a new UUID.
     */
    private var requestId: String = ""

    override fun setPlacement(placement: AdPlacement?) {
        this.placement = placement
    }

    /**
     * Each guard returns silently without calling the listener: a null placement, a platform
     * loader still running, an ad already queued, or a missing format.
     */
    override fun loadAd(context: Context?, extras: Bundle?, listener: AdLoaderListener?) {
        placement?.let { placement ->
            log("start load ad -> placementId: ${placement.id}")
            if (loading) {
                log("stop load ad -> placementId: ${placement.id}, cause loading")
                return
            }

            if (hasAd()) {
                log("stop load ad -> placementId: ${placement.id}, has ad")
                return
            }

            if (placement.format.isNullOrEmpty()) {
                log("stop load ad -> placementId: ${placement.id}, format is empty")
                return
            }

            // The listener is replaced only after the guards pass, so a rejected call leaves the
            // earlier listener in place for pending callbacks.
            this.listener = listener
            adIndex = 0
            requestId = UUID.randomUUID().toString()

            loadNext(context, extras)
        }
    }

    override fun hasAd(): Boolean {
        // Logs on every call, including the calls from loadAd and pollAd.
        return adList.isNotEmpty().also {
            log("adList.isNotEmpty()")
        }
    }

    override val isLoading: Boolean
        get() = loading

    /**
     * Returns and removes the oldest queued ad, or null when the queue is empty.
     */
    override fun pollAd(): AdInfo? {
        return if (hasAd()) {
            log("adList.getAd()")
            adList[0].also {
                adList.removeAt(0)
            }
        } else {
            null
        }
    }

    // Tries the next configured ad request of the placement, in order.
    private fun loadNext(context: Context?, bundle: Bundle?) {
        // Reads the field, not a captured copy, so a placement swapped by setPlacement between
        // attempts is used for the next attempt; the callbacks below keep logging with this local
        // value.
        val placement = placement!!

        val adRequests = placement.adRequests
        // With no request list the load ends at once: loading is cleared and a failure is reported
        // with "no" as platform and unit id.
        if (adRequests == null) {
            failLoad(
                placement.id, "no", "no",
                placement.format, AdErrorCode.AD_ERROR_AD_REQUEST_ERROR.code, AdErrorCode.AD_ERROR_AD_REQUEST_ERROR.msg
            )
            return
        }

        // Ends the chain once every request has been tried, without calling the listener. Example:
        // with 3 requests, calls take indexes 0, 1 and 2, and the fourth call sees adIndex 3 and
        // returns.
        if (adIndex >= adRequests.size) return

        // The index moves before the loader starts, so a callback that calls loadNext again picks
        // the following request rather than repeating this one.
        ++adIndex
        val curRequest = adRequests[adIndex - 1]
        val adLoader = adapterFactory.createLoader(curRequest.platform, placement.format)

        // A platform with no adapter is reported and skipped straight away, recursing at most once
        // per remaining request.
        if (adLoader == null) {
            reportLoadFailure(
                placement.id, curRequest.platform, curRequest.unitId,
                placement.format, AdErrorCode.AD_ERROR_AD_ADAPTER_ERROR.code, AdErrorCode.AD_ERROR_AD_ADAPTER_ERROR.msg,
                requestId
            )
            loadNext(context, bundle)
            return
        }

        loading = true
        log(
            "start load ad -> placementId: ${placement.id}, " +
                    "unitId: ${curRequest.unitId}, platform: ${curRequest.platform}"
        )

        AdEventReporter.trackAdRequest(placement.id, curRequest.platform, null,
            curRequest.unitId, placement.format, requestId)

        // The listener closes over this attempt's placement, curRequest, context and bundle, so
        // its reports name the unit that was requested. Each callback's handling goes by its body,
        // not its name.
        val adListener = object : AdLoadListener {
            // Forwards to the listener's onAdClicked and tracks a click; loading and the queue are
            // left unchanged.
            override fun onAdLoaded(ad: AdInfo?) {
                ad?.let {
                    listener?.onAdClicked(it)
                    log(
                        "click ad -> placementId: ${placement.id}," +
                                " unitId: ${curRequest.unitId}, ${ad.getAdSource()} - ${ad.getAdFormat()}"
                    )
                    AdEventReporter.trackAdClick(placement.id, ad.getAdId(), ad.getAdSource(),
                        ad.getAdPlacement(), curRequest.unitId, ad.getAdFormat(),
                        ad.getAdDescription(), ad.getAdTitle())
                }
            }

            override fun onAdClosed(ad: AdInfo?, complete: Boolean) {
                ad?.let {
                    listener?.onAdClosed(it, complete)
                    log("close ad -> placementId: ${placement.id}, ${ad.getAdSource()} - ${ad.getAdFormat()}")
                    AdEventReporter.trackAdClose(placement.id, ad.getAdSource(),
                        ad.getAdPlacement(), curRequest.unitId, ad.getAdFormat(),
                        ad.getAdDescription(), ad.getAdTitle())
                }
            }

            // A non-null ad is the fill: it is queued, loading is cleared and the listener's
            // onAdLoaded fires, and the chain stops because loadNext is not called. A null ad
            // counts as no fill and moves on to the next request.
            override fun onAdShown(ad: AdInfo?) {
                if (ad != null) {
                    loading = false
                    adList.add(ad)
                    log("adList.add(this)")
                    listener?.onAdLoaded()
                    log(
                        "load ad suc -> placementId: ${placement.id}, " +
                                "unitId: ${curRequest.unitId}, ${ad.getAdSource()} - ${ad.getAdFormat()}"
                    )
                    AdEventReporter.trackAdFill(placement.id, ad.getAdSource(),
                        ad.getAdPlacement(), curRequest.unitId, ad.getAdFormat(),
                        ad.getAdDescription(), ad.getAdTitle())
                } else {
                    reportLoadFailure(
                        placement.id, curRequest.platform, curRequest.unitId,
                        placement.format, AdErrorCode.AD_ERROR_NO_AD.code, AdErrorCode.AD_ERROR_NO_AD.msg, requestId
                    )
                    loading = false
                    loadNext(context, bundle)
                }
            }

            // Tracks an abandon when an ad is given, then clears loading and tries the next
            // request, even for a null ad.
            override fun onAdClicked(ad: AdInfo?) {
                ad?.let {
                    AdEventReporter.trackAdAbandon(placement.id, ad.getAdSource(),
                        ad.getAdPlacement(), curRequest.unitId, ad.getAdFormat(),
                        ad.getAdDescription(), ad.getAdTitle())
                }
                loading = false
                loadNext(context, bundle)
            }

            // Counts the show against the placement in AdShowLimiter before tracking it.
            override fun onAdImpression(ad: AdInfo?) {
                ad?.let {
                    AdShowLimiter.instance.recordShow(placement.id)
                    log(
                        "show ad suc-> placementId: ${placement.id}, " +
                                "unitId: ${curRequest.unitId}, ${ad.getAdSource()} - ${ad.getAdFormat()}"
                    )
                    AdEventReporter.trackAdShow(placement.id, ad.getAdId(), ad.getAdSource(),
                        ad.getAdPlacement(), curRequest.unitId, ad.getAdFormat(),
                        ad.getAdDescription(), ad.getAdTitle())
                }
            }

            // The failure is reported only when an ad object is given, using the ad's own source
            // and format and its description in the request-id slot; the waterfall advances either
            // way.
            override fun onAdFailed(ad: AdInfo?, errorCode: Int, errorMsg: String) {
                ad?.let {
                    reportLoadFailure(
                        placement.id, ad.getAdSource(), curRequest.unitId, ad.getAdFormat(),
                        errorCode, errorMsg, it.getAdDescription()
                    )
                }
                loading = false
                loadNext(context, bundle)
            }
        }
        // The request id is written into the caller's own Bundle under key_req_id, not into a
        // copy; with no bundle the adapter gets null extras and only the reqId argument.
        val extras = if (bundle == null) {
            null
        } else {
            bundle.putString("key_req_id", requestId)
            bundle
        }

        adLoader.load(context, curRequest.unitId, requestId, adListener, extras)
    }

    /**
     * scene receives the placement id; the log line instead reads the current placement field,
     * which differs if it was swapped.
     */
    private fun reportLoadFailure(scene: String, platform: String, unitId: String, format: String,
                                  errorCode: Int, errorMsg: String, reqId: String?) {
        log(
            "fail load ad -> placementId: ${placement?.id}, " +
                    "unitId: $unitId, code:$errorCode, $errorMsg"
        )

        AdEventReporter.trackAdError(scene, platform, unitId, format, errorCode.toString(),
            errorMsg, reqId)
    }

    /**
     * Used where the whole load ends, so it also clears loading before reporting with the current
     * requestId.
     */
    private fun failLoad(scene: String, platform: String, unitId: String, format: String,
                         errorCode: Int, errorMsg: String) {
        loading = false
        reportLoadFailure(scene, platform, unitId, format, errorCode, errorMsg, requestId)
    }

    companion object {
        /**
         * Shared with AdMediator, which logs under the same loader tag.
         */
        fun log(msg: String) {
            ViewUtils.instance.logAd("loader", msg)
        }
    }
}
