/*
 * Reads the me_entrance switch once and caches it, defaulting to true.
 */
package fans

class MeEntranceFunction : FansFunction("me_entrance") {
    // 个人页粉丝入口的开关
    fun getSwitch(): Boolean = switchLazy.value
    private val switchLazy = lazy { function.getBoolean("switch", true) }

    companion object
}
