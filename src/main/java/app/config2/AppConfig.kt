/*
 * Supplies a fixed HostInfo whose name and host both come from constants in the companion object.
 */
package app.config2

import app.endpoint.HostInfo

class AppConfig : HostInfo {

    override val name: String get() = domainName

    override val host: String get() = hostUrl


    companion object {

        private const val domainName = "appmain_domain"

        private const val hostUrl = "https://api.videoapp.example/"
    }
}
