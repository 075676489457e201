/*
 * Gives IRequestParam implementers shared defaults. Paging, mobile page and extra are constants,
 * while country, language, cookie and restricted mode are read from YtbCommonParameters on every
 * access, so they follow current settings. The companion builds the common JSON request fields for
 * a service name and adds a paging token.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters

import com.google.gson.JsonObject
import com.ixvonex.extractor.base.ytb.model.param.IRequestParam

interface ICommonRequestParam : IRequestParam {

    /**
     * Every setter in this interface discards its value, so assigning has no effect unless an
     * implementer overrides the property.
     */
    override var isRequestMore: Boolean
        get() = false
        set(value) {}

    override var isMobilePage: Boolean
        get() = false
        set(value) {}

    override var country: String
        get() = YtbCommonParameters.location
        set(value) {}

    override var language: String
        get() = YtbCommonParameters.language
        set(value) {}

    override var cookie: String
        get() = YtbCommonParameters.reCaptchaCookie
        set(value) {}

    override var extra: Any?
        get() = ""
        set(value) {}

    override var isRestrictedMode: Boolean
        get() = YtbCommonParameters.restrictedMode
        set(value) {}

    companion object {
        /**
         * 设置下次请求的 nextPage
         */
        fun JsonObject.addNextPageParam(nextPageParam: String?) {
            // Gson's addProperty stores a null token as JSON null rather than omitting the key.
            addProperty("nextPage", nextPageParam)
        }

        /**
         * 构建youtube内容请求的公共参数
         *
         *  language : 语言
         *  country : 地区
         *  isRestrict: 是否安全模式
         *  serviceName: 服务名
         *  cookie: google的验证
         */
        /** The same request, written as "serviceName".asJsonObject(). */
        @JvmName("asJsonObjectOf")
        fun String.asJsonObject(): JsonObject = asJsonObject(this)

        /**
         * Reads each YtbCommonParameters value at call time. It writes the same fields as
         * addCommonRequestParams, except that restricted mode here always comes from the current
         * setting.
         */
        @JvmStatic
        fun asJsonObject(serviceName: String): JsonObject = JsonObject().apply {
            addProperty("language", YtbCommonParameters.language)
            addProperty("country", YtbCommonParameters.location)
            addProperty("isRestrict", YtbCommonParameters.restrictedMode)
            addProperty("serviceName", serviceName)
            addProperty("cookie", YtbCommonParameters.reCaptchaCookie)
        }
    }
}
