/*
 * Two ad size values, BIG and SMALL, with no extra data.
 */
package app.adsize

enum class AdSize {
    BIG, SMALL
}
