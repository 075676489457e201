package ad.common

import analytics.tracking.EventTracker

/**
 * Every event goes out under the single name "ads"; the "type" field tells request, fill, show,
 * click, close, abandon, error and the other kinds apart.
 */
object AdEventReporter : EventTracker {
    val instance get() = this

    private fun trackEvent(actionCode: String, vararg pairs: Pair<String, String>) = logEvent(actionCode, *pairs)

    /**
     * Shared builder for ad lifecycle events. Any optional argument that is null is left out of
     * the event entirely rather than sent empty, so a missing key means unknown.
     */
    internal fun trackAdEvent(
            type: String,
            scene: String,
            originId: String? = null,
            platform: String?,
            sub_platform: String?,
            unitId: String?,
            format: String?,
            reqId: String?,
            adContentType: String?,
            errorCode: String? = null,
            errorMsg: String? = null,
    ) {

        // A list of pairs keeps insertion order: scene and type always lead, then the optional
        // fields in a fixed order. For example, a request with no sub-platform and no request id
        // sends scene, type, platform, unit_id and format.
        val eventMap = mutableListOf<Pair<String, String>>()
        eventMap.add("scene" to scene)
        eventMap.add("type" to type)

        // origin_id is passed only by show and click events; every other wrapper passes null.
        originId?.let { eventMap.add("origin_id" to it) }
        platform?.let { eventMap.add("platform" to it) }
        sub_platform?.let { eventMap.add("sub_platform" to it) }
        unitId?.let { eventMap.add("unit_id" to it) }
        format?.let { eventMap.add("format" to it) }
        reqId?.let { eventMap.add("req_id" to it) }
        // Error code and message come only from error and block events; trackBlock sends just the
        // message.
        errorCode?.let { eventMap.add("error_code" to it) }
        errorMsg?.let { eventMap.add("error_msg" to it) }
        adContentType?.let { eventMap.add("ad_content_type" to it) }

        // The list is spread into varargs, so the order above is the order handed to trackEvent.
        trackEvent("ads",
                *eventMap.toTypedArray()
        )
    }

    /**
     * Bypasses trackAdEvent because position has no slot there; it is sent as its decimal string,
     * e.g. 3 becomes "3".
     */
    fun trackAdNotHold(scene: String, position: Int) = trackEvent("ads",
            "type" to "ad_not_hold",
            "scene" to scene,
            "position" to "$position",
    )

    /**
     * 广告区域折叠/展开
     */
    fun trackAdStyleChange(isFold: Boolean) {
        // The "motion" field, fold or unfold, exists only on this event, so it does not go through
        // trackAdEvent.
        trackEvent("ads",
                "scene" to "ad_style",
                "type" to "ad_area_change",
                "motion" to if (isFold) "fold" else "unfold"
        )
    }

    /**
     * The block message travels in the "format" field, so for type "block" that key holds a
     * reason, not an ad format.
     */
    fun trackBlock(scene: String, blockMsg: String, errorMsg: String) = trackAdEvent(
            type = "block",
            scene = scene,
            platform = null,
            sub_platform = null,
            unitId = null,
            format = blockMsg,
            reqId = null,
            adContentType = null,
            errorMsg = errorMsg
    )

    /**
     * 广告请求
     *
     * @param scene 广告场景
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     */
    fun trackAdRequest(
            scene: String,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
    ) = trackAdEvent(
            type = "ad_request",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = null,
            adContentType = null
    )

    /**
     * 广告填充
     *
     * @param scene 广告场景
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     * @param adContentType 广告形式
     */
    fun trackAdFill(
            scene: String,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
            adContentType: String?
    ) = trackAdEvent(
            type = "ad_fill",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = null,
            adContentType = adContentType
    )

    /**
     * 广告错误
     *
     * @param scene 广告场景
     * @param platform 广告平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    fun trackAdError(
            scene: String,
            platform: String,
            unitId: String,
            format: String,
            errorCode: String,
            errorMsg: String,
            reqId: String?,
            adContentType: String? = null
    ) = trackAdEvent(
            type = "ad_error",
            scene = scene,
            platform = platform,
            sub_platform = null,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = null,
            errorCode = errorCode,
            errorMsg = errorMsg,
            adContentType = adContentType
    )

    /**
     * 广告曝光展示
     *
     * @param scene 广告场景
     * @param originId 原始ID
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     * @param adContentType 广告形式
     */
    fun trackAdShow(
            scene: String,
            originId: String?,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
            adContentType: String?,
    ) = trackAdEvent(
            type = "ad_show",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = originId,
            adContentType = adContentType
    )

    /**
     * 广告点击
     *
     * @param scene 广告场景
     * @param originId 原始ID
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     * @param adContentType 广告形式
     */
    fun trackAdClick(
            scene: String,
            originId: String?,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
            adContentType: String?,
    ) = trackAdEvent(
            type = "ad_click",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = originId,
            adContentType = adContentType
    )

    /**
     * 广告关闭
     *
     * @param scene 广告场景
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     * @param adContentType 广告形式
     */
    fun trackAdClose(
            scene: String,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
            adContentType: String?,
    ) = trackAdEvent(
            type = "ad_close",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = null,
            adContentType = adContentType
    )

    /**
     * 广告放弃
     *
     * @param scene 广告场景
     * @param platform 广告平台
     * @param sub_platform 子平台
     * @param unitId 广告代码位
     * @param format 格式
     * @param reqId 本次广告请求标识
     * @param adContentType 广告形式
     */
    fun trackAdAbandon(
            scene: String,
            platform: String,
            sub_platform: String?,
            unitId: String,
            format: String,
            reqId: String?,
            adContentType: String?
    ) = trackAdEvent(
            type = "ad_abandon",
            scene = scene,
            platform = platform,
            sub_platform = sub_platform,
            unitId = unitId,
            format = format,
            reqId = reqId,
            originId = null,
            adContentType = adContentType
    )

    /**
     * Only scene and type are sent; no platform, unit or request id.
     */
    fun trackAdSceneReach(scene: String) = trackAdEvent(
            type = "ad_scene_reach",
            scene = scene,
            platform = null,
            sub_platform = null,
            unitId = null,
            format = null,
            reqId = null,
            originId = null,
            adContentType = null
    )
}
