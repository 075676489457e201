/*
 * Server response to a token upload; FcmTokenStore treats status 1 as success.
 */
package app.push3

import com.ixvonex.network_interface.IModel

data class FcmReportResponse(
    override val status: Int,
    override val msg: String?,
    override val data: String?
) : IModel<String?>
