package com.ixvonex.extractor.base.ytb.model.param

/**
 * The common fields of every request to the plug-in.
 */
interface IRequestParam {
    var isRequestMore: Boolean
    var isMobilePage: Boolean
    var country: String
    var language: String
    var cookie: String
    var extra: Any?
    var isRestrictedMode: Boolean
}
