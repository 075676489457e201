package app.share6

import com.ixvonex.base_impl.mvvm.PageViewModel

/**
 * Holds the package of a share that awaits an Activity result and
 * forwards that result to [vm].
 */
interface PendingShareHost<VM> where VM : PageViewModel, VM : ShareResultHandler {

    /** The Pkg currently awaiting Activity result (null when nothing is pending). */
    var pendingPkg: String?

    /**
     * Called when an Activity result arrives.
     * Decides whether the result belongs to the current pending pkg,
     * then clears it and forwards the result to the owning VM.
     */
    fun handleResult(requestCode: Int, resultCode: Int) {
        // Results that arrive with nothing pending are dropped.
        val pkg = pendingPkg ?: return
        // A non-matching code leaves pendingPkg set, so a later matching result still gets
        // through.
        if (requestCode == requestCodeOf(pkg)) {
            pendingPkg = null
            val success = resultCode == android.app.Activity.RESULT_OK
            vm.onShareResult(pkg, success)
        }
    }

    /** Deterministic pkg → requestCode mapping (low 16 bits of the hash). */
    fun requestCodeOf(pkg: String): Int {
        // For example, hash 0x12345678 gives 0x5678. Distinct packages can collide on the same
        // code.
        return pkg.hashCode() and 0xFFFF
    }

    /** The owning VM — concrete classes provide the real reference. */
    val vm: VM
}
