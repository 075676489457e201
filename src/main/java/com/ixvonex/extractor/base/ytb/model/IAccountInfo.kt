/*
 * Read-only account profile: channel flag, identity and display fields, and channel-creation
 * tokens; creationSource and both create fields are deprecated.
 */
package com.ixvonex.extractor.base.ytb.model

interface IAccountInfo {

    val hasChannel: Boolean

    val pageId: String

    val name: String

    val email: String

    val photo: String

    val url: String

    val creationToken: String

    @Deprecated("")
    val creationSource: String

    val creationClickTrackingParams: String

    @Deprecated("")
    val createToken: String

    @Deprecated("")
    val createClickTrackingParams: String

}
