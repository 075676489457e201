package fu

/**
 * Build-time feature switches read by the fans (club) code. The fans feature is part of this app,
 * so it is on; the server's fans_switch config and the member level decide the rest.
 */
object FeatureFlags {
    const val fansEnabled = true
}
