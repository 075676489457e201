package app.upgrade

import com.google.gson.Gson
import com.ixvonex.module.upgrade_guide_interface.IQuaneLixComponent.QuaneLixType
import guide.entity.GuideScenesEntity
import guide.entity.GuideUpgradeEntity
import remoteconfig.RemoteConfig
import upgrade.guide.QuaneLixPrefs

/**
 * Written for the build (its callers name it, no file holds it): reads the "upgrade_guide" config
 * section. "scenes" holds one [GuideScenesEntity] per scene name (open, forced, frequency, wait and
 * display seconds); "upgrade" holds the [GuideUpgradeEntity] that says where the new version is.
 */
object QuaneLixDecider {

    // read afresh on each decision, so a config update applies at once
    private val scenes get() = RemoteConfig(sectionKey = "upgrade_guide", functionKey = "scenes")
    private val upgrade get() = RemoteConfig(sectionKey = "upgrade_guide", functionKey = "upgrade")

    private fun sceneConfig(scene: QuaneLixType): GuideScenesEntity? =
        scenes.getObject(scene.getSceneName(), GuideScenesEntity::class.java)

    /** The offered version, or null while the config names none (no link and no package). */
    fun getUpgrade(): GuideUpgradeEntity? =
        upgrade.getJsonElement()?.takeIf { it.isJsonObject }
            ?.let { Gson().fromJson(it, GuideUpgradeEntity::class.java) }
            ?.takeIf { !it.link.isNullOrEmpty() || !it.pkg.isNullOrEmpty() }

    /** A forced scene: the guide cannot be closed. */
    fun isSceneEnabled(scene: QuaneLixType): Boolean = sceneConfig(scene)?.isForce == true

    /** Seconds the guide waits before it shows. */
    fun getRetryCount(scene: QuaneLixType): Int = sceneConfig(scene)?.waitTime ?: 0

    /** Seconds the guide stays before it may be closed. */
    fun getMaxShowCount(scene: QuaneLixType): Int = sceneConfig(scene)?.displayTime ?: 0

    /**
     * An open scene with an offered version shows, at most "frequency" times (0: no limit); each
     * yes is counted.
     */
    fun shouldShowQuaneLix(scene: QuaneLixType): Boolean {
        val config = sceneConfig(scene) ?: return false
        if (config.isOpen != true || getUpgrade() == null) return false
        val shown = QuaneLixPrefs.getFrequency(scene)
        val limit = config.frequency ?: 0
        if (limit > 0 && shown >= limit) return false
        QuaneLixPrefs.setFrequency(scene, shown + 1)
        return true
    }
}
