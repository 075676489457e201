/*
 * Defines a fixed set of scene constants, each carrying one string name. Both createTransmit and
 * key read that name. createTransmit passes it to ILanvoTixTransmitManager and returns the
 * transmit object built for that scene.
 */
package ad.scene

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager

/**
 * 枚举类，定义场景的引用名称，不可被修改
 */
enum class Scene(val sceneName: String) {

    UserAssets("user_assets"),
    Me("me"),
    Club("club"),

    Channel("channel"),
    ChannelChannel("channel_channel"),
    ChannelHome("channel_home"),
    ChannelAbout("channel_about"),
    ChannelPlaylist("channel_playlist"),
    ChannelVideo("channel_video"),

    Featured("featured"),
    LikedVideos("liked_videos"),
    MiniPlayer("mini_player"),
    SysNotification("sys_notification"),
    Player("player"),
    PlaylistDetail("playlist_detail"),
    Router("router"),
    SearchResult("search_result"),
    Trending("trending"),
    TrendingFirst("trending_first"),
    TrendingChild("trending_child"),
    Home("home"),

    Music("music"),
    MusicHome("music_home"),
    MusicNewReleases("music_new_rel"),
    MusicCharts("music_charts"),

    VideoDetail("video_detail"),
    VideoDetailPlaylist("video_detail_playlist"),
    WatchHistory("watch_history"),
    WatchLater("watch_later"),
    History("history"),
    HistoryInside("history_inside"),
    SearchContent("search_content"),
    Library("library"),
    Like("like"),
    Subscription("subscription"),
    Playlist("playlist"),
    MyVideoWatchLaterEntrance("mv_en_wl"),
    MyVideoSubscriptionEntrance("mv_en_sub"),
    MyVideoPlaylistEntrance("mv_en_pl"),
    MyVideoLikeEntrance("mv_en_li"),
    MyVideoHistoryEntrance("mv_en_hi"),
    MainBottomTab("mb_tab"),

    CollectedPlaylist("user_assets_playlist"),
    Album("album"),
    CollectedAlbum("user_assets_album");

    /**
     * Each call asks the manager for a transmit object built from sceneName, so callers should
     * keep the result rather than call again.
     */
    fun createTransmit(): ILanvoTixTransmit = ILanvoTixTransmitManager.createTransmit(sceneName)

    /**
     * Returns the same string that createTransmit uses, so a key and a transmit made from one
     * constant always refer to the same scene name.
     */
    fun key(): String = sceneName
}
