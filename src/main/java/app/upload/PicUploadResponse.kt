/*
 * Network response model with a status code, message and optional upload URL data.
 */
package app.upload

import com.ixvonex.network_interface.IModel
import app.feedback5.UploadUrlEntity

data class PicUploadResponse(
    override val status: Int = 0,
    override val msg: String = "",
    override val data: UploadUrlEntity? = null
) : IModel<UploadUrlEntity>
