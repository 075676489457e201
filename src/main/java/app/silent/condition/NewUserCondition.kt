/*
 * Returns InstallTimeChecker.isOlderThanDays for newUserDays, which is read from a fresh
 * SilentConfig on every check.
 */
package app.silent.condition

import app.activation3.InstallTimeChecker
import app.silent.config.SilentConfig
import app.status.StatusProvider

class NewUserCondition : StatusProvider {

    private val tag = "new_user"

    override fun getName(): String {
        return tag
    }

    override fun isEnabled(): Boolean {
        val config = SilentConfig()
        return InstallTimeChecker.isOlderThanDays(config.newUserDays)
    }

}
