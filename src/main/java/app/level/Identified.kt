/*
 * A contract for anything that exposes an integer id.
 */
package app.level

interface Identified {
    val id: Int
}
