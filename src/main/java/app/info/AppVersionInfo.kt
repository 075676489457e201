package app.info

/**
 * App runtime essentials.
 */
object AppVersionInfo {

    /**
     * @return the application's version code given to [AppInfoHolder.init]
     */
    @JvmStatic
    fun getVersionCode(): Int {
        // Reads 0 until AppInfoHolder.init has run.
        return AppInfoHolder.versionCode
    }

    /**
     * @return the application's version name given to [AppInfoHolder.init]
     */
    @JvmStatic
    fun getVersionName(): String {
        // Throws before AppInfoHolder.init, because the name is lateinit.
        return AppInfoHolder.versionName
    }
}
