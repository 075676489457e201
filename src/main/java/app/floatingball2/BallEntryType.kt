/*
 * Names four ball entry kinds, each mapped to a lowercase string key.
 */
package app.floatingball2

enum class BallEntryType(private val type: String) {
    Deeplink("deeplink"),
    Browser("browser"),
    Url("url"),
    AdSdk("ad_sdk");

    fun getType(): String {
        return type
    }
}
