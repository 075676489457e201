package com.ixvonex.extractor.base.ytb.model

/**
 * The non-deprecated members are the two manifest URLs and the video, audio and caption lists.
 */
interface IAnalyseInfo {

    /**
     * dash清单地址
     */
    val dashManifestUrl: String

    /**
     * HLS清单地址 HTTP Live Streaming (又称Apple HLS)
     */
    val hlsManifestUrl: String

    /**
     * 视频类型 H264 or H263 ...
     */
    val videoList: List<IVideoInfo>

    /**
     * 音频类型 mp4 or webm ...
     */
    val audioList: List<IAudioInfo>

    /**
     * 字幕
     */
    val captionList: List<ICaption>

    /**
     * From here to the end, every member is deprecated for removal.
     */
    @Deprecated("remove")
    val checkType: String

    /**
     * 是否成功
     */
    @Deprecated("remove")
    val isSuccessful: Boolean

    /**
     * 是否直播
     */
    @Deprecated("remove")
    val isLive: Boolean

    /**
     * 视频图片
     */
    @Deprecated("remove")
    val image: String

    /**
     * 视频标题
     */
    @Deprecated("remove")
    val title: String

    /**
     * 视频时长
     */
    @Deprecated("remove")
    val duration: String

    /**
     * 视频id
     */
    @Deprecated("remove")
    val id: String

    /**
     * 观众数
     */
    @Deprecated("remove")
    val viewCount: String

    /**
     * 视频发表时间
     */
    @Deprecated("remove")
    val publishAt: String

    /**
     * 主站请求返回的状态
     */
    @Deprecated("remove")
    val status: String

    /**
     * 状态信息
     */
    @Deprecated("remove")
    val msg: String

    /**
     * Undocumented; deprecated for removal along with status and msg.
     */
    @Deprecated("remove")
    val subReason: String

    /**
     * 视频地址
     */
    @Deprecated("remove")
    val url: String

    /**
     * author
     */
    @Deprecated("remove")
    val author: String

}
