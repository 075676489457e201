/*
 * Data side of sharing, with no UI work. It shortens links through the short-link API, and it maps
 * the Activities that match an intent to LaunchItems.
 */
package app.share6

import android.content.Intent
import app.launcher.LaunchItem
import com.ixvonex.module.share_impl.ShareApp
import com.ixvonex.network_interface.INetworkManager
import share.ShareTargetResolver
import shortlink.ShortLinkApi

/**
 * 分享的数据侧 — 生成短链 + 分享目标解析. 只返回数据, 不操作 UI.
 */
class ShareService {

    /**
     * 短链化 [link]. 请求失败或未返回短链时返回原 [link].
     */
    suspend fun shortenLink(link: String): String {
        // Only status 1 with a non-null shortLink counts. Any other status, a null shortLink or a
        // thrown exception gives null, and the elvis operator then returns the original link.
        return try {
            INetworkManager.get().getApi(ShortLinkApi::class.java)
                .getShortLink("ixvonex", link)
                .let { if (it.status == 1) it.data?.shortLink else null }
        } catch (e: Exception) {
            null
        } ?: link
    }

    /**
     * 解析能处理 [intent] 的 Activity 列表.
     */
    fun resolveShareTargets(intent: Intent): List<LaunchItem> {
        val list = ShareTargetResolver.queryActivities(intent)
        return list.map {
            LaunchItem(
                it.activityInfo.packageName,
                it.activityInfo.name,
                it.loadIcon(ShareApp.app.packageManager),
                it.loadLabel(ShareApp.app.packageManager)
            )
        }
    }
}
