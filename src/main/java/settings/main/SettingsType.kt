/*
 * Identifies each main settings tab; MainSettingsBuilder decides which ones appear and in what
 * order.
 */
package settings.main

enum class SettingsType {
    General,
    Download,
    History,
    Content,
    Notification,
    Debug
}
