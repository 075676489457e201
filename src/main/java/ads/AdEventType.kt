/*
 * Lists ad lifecycle events, each carrying a private integer code from 10 to 14.
 */
package ads

enum class AdEventType(private val event: Int) {

    LOADED(10),
    IMPRESSION(11),
    CLICKED(12),
    CLOSED(13),
    ERROR(14),
}
