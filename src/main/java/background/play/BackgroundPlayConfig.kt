/*
 * Chooses the background-play mode and search-dialog settings for the current user.
 * resolvePlayInfo reads the install window and the new-user and old-user entries from the active
 * function config, or from the legacy per-channel object when fallback is needed. It then picks an
 * entry by comparing time since first install with that window, and missing entries default by
 * channel type. configHolder is built lazily from the dialog of the first resolution, so the
 * duration, host and title getters keep that dialog. playMode re-resolves on every read.
 */
package background.play

import app.function.FunctionFallback
import com.ixvonex.activation_interface.IChannelTypeRegistrar
import com.ixvonex.activation_interface.ISPActivationDataReader
import free.tube.premium.cydetro.tuber.ptoapp.player.background.search.config.SearchDialogConfigManager

class BackgroundPlayConfig: FunctionFallback("background_play", "background_play_control", "background_play", "background_play_info")  {
    companion object

    val configHolder by lazy {
        SearchDialogConfigManager(resolvePlayInfo().dialog)
    }

    // 安装时长是否仍在新用户期内：小时数有效时按小时计算，否则按天
    fun isWithinInstallWindow(
        installTime: Long,
        installHour: Int,
        installDay: Int
    ) = System.currentTimeMillis() - installTime < (installHour.takeIf { it >= 0 } ?: installDay * 24) * 60 * 60 * 1000L

    // 搜索结果展示的时间
    val resultsDisplayDuration: Int
        get() = (configHolder.resultsDisplayDuration())

    val searchDuration: Int
        get() = (configHolder.searchDuration())

    val backgroundHostList: List<String>
        get() = (configHolder.backgrouResourceHostList())

    fun formatResourceTitle(mediaTitle: String) = configHolder.backgrouResourceTitleFormat(mediaTitle)

    fun restoreResourceTitle(mediaTitle: String) = configHolder.backgrouResourceTitleRestore(mediaTitle)

    /** 兼容旧有background配置 */
    @Deprecated("兼容旧有background配置")
    val legacyInfo: BackgroundPlayInfoByChannel get() = activeFunction.getObject(IChannelTypeRegistrar.channelType, BackgroundPlayInfoByChannel::class.java) ?: createLegacyInfo()

    val playMode: String get() = (resolvePlayInfo().mode)

    /**
     * The key starts with "old" for the legacy source or "new" otherwise, followed by the active
     * function's string form.
     */
    val cacheKey: String get() = "${if (needsFallback) "old" else "new"}:${activeFunction}"

    /** 兼容旧有background配置 */
    @Deprecated("兼容旧有background配置")
    fun createLegacyInfo() = if (IChannelTypeRegistrar.isGpChannel) {
        // GP channels get a seven-day window with lock for new users and search afterwards. Other
        // channels get a zero-day window, so every user falls into the old-user bg_real entry.
        BackgroundPlayInfoByChannel(
            installDay = 7,
            newUser = createLockInfo(),
            oldUser = createSearchInfo()
        )
    } else {
        BackgroundPlayInfoByChannel(
            installDay = 0,
            newUser = createBgRealInfo(),
            oldUser = createDefaultBgRealInfo()
        )
    }

    fun createLockInfo() = RealBackgroundPlayInfo(
        mode = "lock",
        dialog = null
    )

    fun createBgRealInfo() = RealBackgroundPlayInfo(
        mode = "bg_real",
        dialog = null
    )

    fun createSearchInfo() = RealBackgroundPlayInfo(
        mode = "search",
        dialog = null
    )

    fun createDefaultBgRealInfo() = RealBackgroundPlayInfo(
        mode = "bg_real",
        dialog = null
    )

    fun getHostFromList2(index: Int) = configHolder.getHostFromList(index)

    // 新用户期内取 new_user 配置，否则取 old_user 配置；缺省时按渠道类型兜底
    private fun resolvePlayInfo(): RealBackgroundPlayInfo {
        val installHour: Int
        val installDay: Int
        val newUser: RealBackgroundPlayInfo?
        val oldUser: RealBackgroundPlayInfo?
        if (needsFallback) {
            legacyInfo.let {
                // Legacy config has no hourly field, so its window is always counted in days.
                installHour = -1
                installDay = it.installDay
                newUser = it.newUser
                oldUser = it.oldUser
            }
        } else {
            activeFunction.run {
                // -1 disables the hourly window so that install_day decides; the default day count
                // is 1 on GP channels and 0 elsewhere.
                installHour = getInt("install_hour", -1)
                installDay = getInt(
                    "install_day",
                    if (IChannelTypeRegistrar.isGpChannel) 1 else 0
                )
                newUser = getObject("new_user", RealBackgroundPlayInfo::class.java)
                oldUser = getObject("old_user", RealBackgroundPlayInfo::class.java)
            }
        }
        // Example: installHour -1 with installDay 7 gives a 168-hour window, so an install 100
        // hours ago counts as a new user. installHour 0 gives an empty window, which makes every
        // user old.
        return when (
            isWithinInstallWindow(
                ISPActivationDataReader.getInstance().onceInstallTime,
                installHour,
                installDay
            )
        ) {
            true -> newUser ?: if (IChannelTypeRegistrar.isGpChannel) createLockInfo() else createBgRealInfo()
            else -> oldUser ?: if (IChannelTypeRegistrar.isGpChannel) createSearchInfo() else createDefaultBgRealInfo()
        }
    }
}
