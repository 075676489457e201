package app.share.model

/**
 * 分享的渠道
 */
enum class ShareChannel {

  /**
   * Facebook 的 Timeline 分享渠道
   */
  FACEBOOK_TIMELINE,

}
