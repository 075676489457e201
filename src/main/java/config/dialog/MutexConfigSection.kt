/*
 * Reads the mutex flag from the mutex function once and defaults to true.
 */
package config.dialog

class MutexConfigSection : ConfigSection("mutex") {

    val isMutexEnabled: Boolean by lazy {
        function.getBoolean("mutex", true)
    }
}
