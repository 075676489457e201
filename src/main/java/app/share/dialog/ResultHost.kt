/*
 * Lets a share dialog host match a third-party app's activity result to the package it launched,
 * then report success or failure through its view model's tracker and dismiss the share dialog.
 * The host stores pendingPackage before launching. handleShareResult recomputes that package's
 * request code and acts only on a match. It clears pendingPackage first, so a repeated result is
 * ignored.
 */
package app.share.dialog

import android.app.Activity
import androidx.fragment.app.Fragment
import app.fission.contract.ShareHostContext
import app.page.BasePage
import app.page.ViewModelHolder
import com.ixvonex.base_impl.mvvm.PageViewModel

/**
 * 第三方分享结果回调的宿主接口。
 */
internal interface ResultHost<VM> where VM : PageViewModel, VM : ShareHostComponents {

  val vm: VM

  var pendingPackage: String?

  fun getRequestCode(pkg: String): Int = ResultHostHelpers.requestCodeFor(this, pkg)

  fun getParentFragmentViewModel(): ShareHostContext? = ResultHostHelpers.findResultVm(this)

  fun handleShareResult(requestCode: Int, resultCode: Int) = ResultHostHelpers.handleResult(this, requestCode, resultCode)

  object ResultHostHelpers {
    fun <VM> requestCodeFor(host: ResultHost<VM>, pkg: String): Int where VM : PageViewModel, VM : ShareHostComponents {
      // Keeps the low 16 bits of the hash, giving 0..65535; two packages can map to the same code.
      return pkg.hashCode() and 0xFFFF
    }

    fun <VM> handleResult(host: ResultHost<VM>, requestCode: Int, resultCode: Int) where VM : PageViewModel, VM : ShareHostComponents {
      val pkg = host.pendingPackage ?: return
      if (requestCode == host.getRequestCode(pkg)) {
        host.pendingPackage = null
        host.vm.tracker.platformResult(pkg, resultCode == Activity.RESULT_OK)
        host.vm.dialogController.dismissShare()
      }
    }

    fun <VM> findResultVm(host: ResultHost<VM>): ShareHostContext? where VM : PageViewModel, VM : ShareHostComponents {
      if (host !is Fragment) return null
      // Checks the parent fragment, else the activity, and returns its view model only when the
      // holder is a BasePage and the model is a ShareHostContext.
      val parentFragment = host.parentFragment ?: host.activity
      val page: ViewModelHolder<*>? = parentFragment as? BasePage<*>
      return page?.vm as? ShareHostContext
    }
  }
}
