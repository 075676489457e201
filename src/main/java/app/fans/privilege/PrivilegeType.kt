/*
 * The privileges that PrivilegeHolder uses to look up its entries.
 */
package app.fans.privilege

enum class PrivilegeType {
    HD,
    Download,
    Popup,
    Background,
}
