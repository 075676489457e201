/*
 * Builds and launches a text share to one messenger package through an intent from IntentProvider.
 * openPlatform runs the PlatformLauncher default first. It then adds the config's share message
 * joined to buildShareText, pins the item's package and sets the type to image/jpeg. The activity
 * is started for a result only if the intent resolves to an exported default activity. isEnabled
 * reports the shared flag, which starts false.
 */
package app.share9

import android.content.Intent
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.ixvonex.module.share_impl.ShareApp
import app.share.dialog.ShareTextSource
import app.labeled.LabeledItem
import platform.launch.PlatformLauncher
import app.link.Link
import logging.Logger
import app.evtatro.MyselfContentConfig
import app.intent3.IntentProvider

/**
 * 分享实现类
 */
class TelegramShareTo(
    override val shareFrom: IntentProvider, //请求intent
    private val myselfContentFunction: MyselfContentConfig,
    override var shareType: Link
) : ShareTextSource,
    PlatformLauncher {

    /**
     * This is a delegated property, so reads and writes go straight through to shareType and the
     * two always hold the same value.
     */
    override var platform: Link by this::shareType

    // packageNames
    private val packageNames: List<String> = listOf("org.telegram.messenger")

    /**
     * 拼接分享文本
     */
    override fun buildShareText(shareType: Link, platformBean: LabeledItem): String {
        return super.buildShareText(shareType, platformBean)
    }


    //是否是已分享
    var shared: Boolean = false


    // 实现 PlatformLauncher 接口方法
    override val allowedPackages: List<String> get() {
        return packageNames
    }

    override val allowedActivities: List<String> get() {
        return super.allowedActivities
    }

    override val isActivityCheckRequired: Boolean get() {
        return super.isActivityCheckRequired
    }

    override val texts: MyselfContentConfig get() {
        return myselfContentFunction
    }

    override fun openPlatform(fragment: Fragment, requestCode: Int, platformBean: LabeledItem) {
        super<PlatformLauncher>.openPlatform(fragment, requestCode, platformBean)
        // createIntent may return null. In that case nothing is launched and nothing is logged.
        val intent = shareFrom.createIntent()?.apply {
            // 拼接分享文本
            val shareText = texts.getShareMsg() + "\n" + buildShareText(shareType, platformBean)
            putExtra(Intent.EXTRA_TEXT, shareText) //A+B
            setPackage(platformBean.packageName)
            // Intent.setType also clears any data URI that was set on the intent.
            setType("image/jpeg")
        }
        // 尝试处理 intent
        intent?.let { safeIntent ->
            val packageManager = ShareApp.app.packageManager
            val canResolve = safeIntent.resolveActivity(packageManager) != null
            // Both checks must pass: a handler must resolve, and the default-only lookup must
            // report it as exported. If either check fails, the share does nothing and reports
            // nothing.
            val isExported = safeIntent.resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY)?.exported == true
            if (canResolve && isExported) {
                try {
                    fragment.startActivityForResult(safeIntent, requestCode)
                } catch (e: Exception) {
                    Logger.tag("share_fail").error(e, "pkg=${platformBean.packageName}") // 打印分享失败的日志
                }
            }
        }
    }
    override val isEnabled: Boolean get() {
        return shared
    }

    override fun isShareTargetAllowed(
        pkg: String,
        launchActivityName: String
    ): Boolean {
        return super<PlatformLauncher>.isShareTargetAllowed(pkg, launchActivityName)
    }

    override fun getShareText(platformBean: LabeledItem): String {
        return super.getShareText(platformBean)
    }


}
