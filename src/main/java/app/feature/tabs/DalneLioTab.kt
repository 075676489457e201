/*
 * Exposes the login_guide settings as lazily read values. Each is fetched through the inherited
 * function object on first access, with the shown fallback default, and then cached.
 */
package app.feature.tabs

class DalneLioTab: GalraLia("login_guide") {

    /**
     * Because of lazy, a later change to the stored value is not seen once this property has been
     * read.
     */
    val switch by lazy {
        function.getBoolean("switch", true)
    }


    val manualPos by lazy {
        function.getInt("manual_pos", 0)
    }


    val autoPos by lazy {
        function.getInt("auto_pos", 1)
    }

    val newUser by lazy {
        function.getInt("new_user", 1)
    }

    val maintainEffective by lazy {
        function.getInt("maintain_effective", 24)
    }

    val cooldown by lazy {
        function.getInt("cd", 24)
    }

    val message by lazy {
        function.getString("msg", "")
    }


    companion object DalneLioTabCompanion {

    }
}
