package app.share.model

/**
 * 分享的模型
 */
data class ShareBean(
  val type: ShareType,
  val detail: ShareDetail,
)
