/*
 * Supplies the search dialog's settings from an optional SearchDialogEntity, falling back to
 * built-in values when the entity is null, its host list is empty or a duration is not positive.
 * The host list is resolved once through backgrouResourceHostList into a lazy cache that
 * getHostFromList cycles through. The two durations are read in seconds and returned in
 * milliseconds.
 */
package free.tube.premium.cydetro.tuber.ptoapp.player.background.search.config

import com.ixvonex.module.play_background_interface.search.ISearchDialogInfo
import free.tube.premium.dzapk.R
import free.tube.premium.cydetro.tuber.ptoapp.App
import search2.SearchDialogEntity

open class SearchDialogConfigManager(
    private val dialogConfig: SearchDialogEntity?
) : ISearchDialogInfo {
    //获取搜索列表
    override fun getHostFromList(index: Int): String {
        // hostList is never empty because the defaults replace an empty config list, and the index
        // wraps, so with the 19 defaults index 20 gives 20 % 19 = 1, the second host.
        val mm = hostList.size
        return hostList[index % mm]
    }

    //获取搜索主播列表
    override fun backgrouResourceHostList(): List<String> {
        val hostList = dialogConfig?.hostList.orEmpty()
        return when {
            hostList.isEmpty() -> {
                defaultHostList
            }
            else -> {
                hostList
            }
        }
    }

    /**
     * Builds the R.string.cz text, then getHostByName's result for the plain title, then a space,
     * then the title.
     */
    override fun backgrouResourceTitleFormat(mediaTitle: String) =
        App.getInstance().resources.getString(R.string.cz)
            .plus(getHostByName(mediaTitle))
            .plus(" ")
            .plus(mediaTitle)

    /**
     * Removes every occurrence of the R.string.cz text joined with getHostByName's result for the
     * string passed in here; the separating space is not part of what is removed.
     */
    override fun backgrouResourceTitleRestore(mediaTitle: String) =
        mediaTitle.replace(
            App.getInstance().resources.getString(R.string.cz).plus(getHostByName(mediaTitle)), ""
        )

    //发起搜索加载的时常
    override fun searchDuration(): Int {
        // A null entity or a value of 0 or less falls back to 2.5 seconds, returned as 2500; a
        // configured 1.2 gives 1200, and toInt truncates fractional milliseconds.
        var duration = dialogConfig?.searchDuration ?: 0.0
        if (duration <= 0.0) {
            duration = 2.5
        }
        return (duration * 1000).toInt()
    }

    //展示搜索加载结果的时常
    override fun resultsDisplayDuration(): Int {
        // Same rule as searchDuration but with a 1.5 second default, returned as 1500.
        var duration = dialogConfig?.resultsDisplayDuration ?: 0.0
        if (duration <= 0.0) {
            duration = 1.5
        }
        return (duration * 1000).toInt()
    }

    companion object {
        private val defaultHostList = listOf(
            "https://zaycev.net/",//(zaycev.net)
            "https://musify.club/",//musify.club
            "https://muztron.com/",//muztron.com
            "https://muzter.net/",//(muzter.net)
            "https://z1.fm/",//z1.fm
            "https://5music.me/",//5music.me
            "https://www.allmusic.com/",//allmusic.com
            "https://music-lord.com/",//music-lord.com
            "https://hotplayer.ru/",//hotplayer.ru
            "https://music.xn--41a.ws/",//music.xn--41a.ws
            "https://muzebra.me/",//muzebra.me
            "https://drivemusic.me/",//drivemusic.me
            "https://muspanda.com/",//muspanda.com
            "https://pop-music.ru/",//pop-music.ru
            "https://inkompmusic.ru/",//inkompmusic.ru
            "https://ru-music.com/",//ru-music.com
            "https://vk.com/",//vk.com
            "https://promodj.com/",//promodj.com
            "https://mp3-music.club/"//mp3-music.club
        )
    }

    /**
     * Resolved on first access and then reused by every getHostFromList call; because the class is
     * open, an overriding backgrouResourceHostList supplies the list that gets cached.
     */
    private val hostList: List<String> by lazy {
        backgrouResourceHostList()
    }
}
