package settings3

import free.tube.premium.dzapk.R

/**
 * The settings module's view ids and its navigation graph's destinations (settings_navigation). A
 * page's "count" id is the destination its chosen item opens: the options list or the edit page.
 */
object ViewIds {
    @JvmField val container = R.id.container
    @JvmField val recyclerView = R.id.recyclerView
    @JvmField val divider = R.id.divider
    @JvmField val hintView = R.id.hintView
    @JvmField val summaryView = R.id.summaryView
    @JvmField val titleView = R.id.titleView
    @JvmField val inputEdit = R.id.inputEdit
    /** The tag a list row carries its position under (ItemTextBinding sets it through app.ui3.setTags). */
    @JvmField val itemPosition = ad.scene.ViewResIds.emptyViewId
    @JvmField val progressBar = R.id.progressBar
    @JvmField val percent = R.id.percent
    @JvmField val title = R.id.title

    @JvmField val MAIN_SETTINGS = R.id.main_settings
    @JvmField val GENERAL = R.id.general_settings
    @JvmField val CONTENT = R.id.content_settings
    @JvmField val HISTORY = R.id.history_settings
    @JvmField val DOWNLOAD = R.id.download_settings
    @JvmField val SEARCH = R.id.notification_settings
    @JvmField val DEBUG = R.id.debug_settings
    @JvmField val debug = R.id.debug_settings
    @JvmField val appInfoPage = R.id.app_info_settings
    @JvmField val configPage = R.id.config_settings
    @JvmField val configInfo = R.id.config_info
    @JvmField val networkPage = R.id.network_settings
    @JvmField val pushPage = R.id.push_settings
    @JvmField val otherPage = R.id.other_settings

    @JvmField val generalSettings = R.id.option_new
    @JvmField val historySettings = R.id.option_new
    @JvmField val downloadCount = R.id.option_new
    @JvmField val countValueId = R.id.option_new
    @JvmField val countId = R.id.option_new
    @JvmField val columnCountId = R.id.edit_new
}
