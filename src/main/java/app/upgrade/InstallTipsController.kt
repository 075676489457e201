package app.upgrade

import guide.entity.InstallTipsEntity
import remoteconfig.RemoteConfig

/**
 * Written for the build (its callers name it, no file holds it): the "install_tips" function of
 * the "upgrade_guide" config section ([InstallTipsEntity]): whether the install tips dialog is
 * used, and how many seconds the silent download page plays its progress.
 */
class InstallTipsController {

    private val function = RemoteConfig(sectionKey = "upgrade_guide", functionKey = "install_tips")

    fun isInstallDialogEnabled(): Boolean = function.getBoolean("is_open", false)

    fun getPretendDays(): Long = function.getLong("duration", 0L)
}
