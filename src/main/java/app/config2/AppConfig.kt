package app.config2

import app.endpoint.HostInfo

/**
 * Both values are compile-time constants, so every instance reports the same name and host.
 */
class AppConfig : HostInfo {

    override fun getName(): String = domainName

    override fun getHost(): String = hostUrl


    companion object {

        private const val domainName = "appmain_domain"

        private const val hostUrl = "https://api.videoapp.example/"
    }
}
