/*
 * Holds one named on/off flag; GateKeeperCache stores these by name for each app id.
 */
package gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
