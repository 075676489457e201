package app.status

/**
 * Exposes a display name and whether this status is enabled.
 */
internal interface StatusProvider {

    val name: String
    val isEnabled: Boolean

}
