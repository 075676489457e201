package app.floatingball2

/**
 * onClose and onDismiss are separate events, and only onClose says whether to record the close
 * time.
 */
interface FloatingBallCallback {
    /**
     * 显示成功
     */
    fun onShow()

    /**
     * 布局关闭
     * @param recordCloseTime 是否记录关闭时间
     */
    fun onClose(recordCloseTime: Boolean)

    /**
     * 错误
     * @param errorMsg 可显示的异常
     * @param retry 是否需要重试
     */
    fun onError(errorMsg: String, retry: Boolean)

    /**
     * 重试
     */
    fun onRetry()

    /**
     * dismiss
     */
    fun onDismiss()
}
