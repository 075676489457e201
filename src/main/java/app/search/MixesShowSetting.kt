/*
 * Reports whether mixes_show is open. It reads is_open again on each access and defaults to true.
 */
package app.search

class MixesShowSetting : SearchSettingBase("mixes_show") {

    val isOpen
        get() = function.getBoolean("is_open", true)

    companion object
}
