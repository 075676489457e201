package app.tracking4

/**
 * 列表视频卡片数据追踪
 */
data class FeedVideoLanvoTixInfo (
    val videoId: String,
    val videoTitle: String,
)
