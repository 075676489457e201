package app.share.option

/**
 * 分享选项
 */
sealed class ShareOption {

}
