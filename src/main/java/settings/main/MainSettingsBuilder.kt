/*
 * Builds the ordered list of main settings tabs, adding Download and Debug only when their runtime
 * flags allow.
 */
package settings.main

import app.debug2.DebugConfig
import app.refresh.RefreshManager
import settings.category.CategoryRepository
import settings3.ItemIds
import settings3.LayoutRes

/**
 * function: 主设置页面构建器
 */
class MainSettingsBuilder {

    fun createEntities() = mutableListOf<MainSettingsEntity>().apply {
        this.add(MainSettingsEntity(SettingsType.General, LayoutRes.general, ItemIds.general))
        this.add(MainSettingsEntity(SettingsType.History, LayoutRes.history, ItemIds.history))
        this.add(MainSettingsEntity(SettingsType.Content, LayoutRes.content, ItemIds.content))
        this.add(MainSettingsEntity(SettingsType.Notification, LayoutRes.notification, ItemIds.notification))
        if (RefreshManager.refresh()) {
            // Inserted at index 1, Download follows General; with refresh true the order becomes
            // General, Download, History, Content, Notification.
            this.add(1,MainSettingsEntity(SettingsType.Download, LayoutRes.download, ItemIds.download))
        }
        if(DebugConfig.pageEnabled.value || CategoryRepository.loadingState.value){
            // Debug is appended last, after Download if present, when either the debug page flag
            // or the category loading state is true.
            this.add(MainSettingsEntity(SettingsType.Debug, LayoutRes.debug, ItemIds.debug))
        }
    }
}
