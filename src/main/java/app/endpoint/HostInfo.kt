package app.endpoint

/**
 * Describes a host together with a name for it.
 */
interface HostInfo {
    /**
     * The host.
     */
    val host: String

    /**
     * Name associated with the host.
     */
    val name: String
}
