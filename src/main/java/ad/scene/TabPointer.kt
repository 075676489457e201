/*
 * Immutable value with a level and a position, each identified by number, id and name.
 */
package ad.scene

data class TabPointer(val level: Int, val levelId: String, val levelName: String, val position: Int, val positionId: String, val positionName: String)
