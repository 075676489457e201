package app.share.filter

import com.ixvonex.module.share_impl.ShareApp

class DefaultShareTargetFilter : ShareTargetFilter {

    private val enabled: Boolean = true

    /**
     * Only this app's own package is listed, so it is blocked while every other package passes.
     */
    private val packageNames: List<String> = listOf(ShareApp.app.packageName)

    override fun isEnabled(): Boolean = enabled

    override fun getAllowedPackages(): List<String> = packageNames
}
