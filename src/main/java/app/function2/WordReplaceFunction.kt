/*
 * Rewrites whole words through a remotely configured map, with a default that depends on the
 * channel.
 */
package app.function2

import com.google.gson.reflect.TypeToken
import com.ixvonex.activation_interface.IChannelTypeRegistrar

class WordReplaceFunction : BackgroundPlayFunction("word_replace") {

    companion object {
        /**
         * Only the GP channel has a built-in substitution. On other channels the default is empty.
         */
        private val defaultMap: Map<String, String> = if (IChannelTypeRegistrar.isGpChannel) {
            mapOf("Background" to "Dark mode")
        } else {
            mapOf()
        }
        fun getDefaultMap(): Map<String, String?> {
            return defaultMap
        }
    }

    /**
     * The map is read once, and a null result falls back to the defaults.
     */
    val wordMap: Map<String, String?> by lazy {
        function.getObject(
            key = "map",
            typeOfT = object : TypeToken<Map<String, String>>(){}.type,
            defaultValue = getDefaultMap()
        ) ?: getDefaultMap()
    }

    /**
     * The lookup is a case-sensitive match on the whole text. Null or unmapped input comes back
     * unchanged.
     */
    fun replaceWord(oldWord: CharSequence?): CharSequence? {
        return if (null == oldWord) oldWord
        else wordMap[oldWord] ?: oldWord
    }
}
