package com.ixvonex.silent_impl

import app.silent.SilentQueryResult
import com.ixvonex.silent_interface.ISilentComponent
import com.ixvonex.silent_interface.SilentKey

/** The silent-download module's service: the state of a package's silent download, and its install. */
class SilentComponent : ISilentComponent {

    override fun query(key: SilentKey, from: String?): SilentQueryResult? = SilentManager.query(key)

    override fun query(pkg: String, from: String?): List<SilentQueryResult?> = SilentManager.query(pkg)

    override fun pullInstall(key: SilentKey, from: String?): Boolean = SilentManager.pullInstall(key, from)
}
