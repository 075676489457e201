/*
 * A Link whose value defaults to "apk" and can be replaced, carrying a fixed install link set at
 * construction.
 */
package app.share.adblock

import app.link.Link

/**
 * share apk
 */
internal class ApkShareType(private val installLink: String = "") : Link {
    private var extension = "apk"

    override fun getLink(): String {
        return extension
    }

    override fun setLink(link: String) {
        extension = link
    }

    fun getInstallLink(): String {
        return installLink
    }

}
