/*
 * Supplies the host entry named buried_point_domain.
 */
package app.analytics5

import app.endpoint.HostInfo

class LanvoTixDomain : HostInfo {
    companion object {
        private const val domainName = "buried_point_domain"
        private const val hostUrl = "https://127.0.0.1/"
    }

    override val name: String get() = domainName

    /**
     * A set app.backend.url system property wins; otherwise hostUrl is returned. The property is
     * read again on each access.
     */
    override val host: String get() = System.getProperty("app.backend.url") ?: hostUrl
}
