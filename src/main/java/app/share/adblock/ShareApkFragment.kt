/*
 * Shows the share platforms in a four-column grid and routes a tap to the matching launcher.
 * createMainViewModel hands the view model callbacks to share and to the parent fragment's view
 * model. share records the chosen package in pendingPackage, derives a request code from it, and
 * lets the launcher start the target activity from this fragment. The result returns through
 * onActivityResult to handleShareResult. Nested scrolling of the list follows the resume state.
 */
package app.share.adblock

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.labeled.LabeledItem
import app.mvvm.page.BasePageFragment
import app.paging.ListPageConfig
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.share.dialog.ResultHost
import share.databinding.FragmentAdblockShareListBinding
import com.ixvonex.module.share_impl.share_apk.ShareApkViewModel
import app.decor.GridSpacingDecoration
import platform.launch.PlatformLauncher

internal class ShareApkFragment : BasePageFragment<ShareApkViewModel>(), ListPageConfig,
    ResultHost<ShareApkViewModel> {
    /**
     * Records the package of the latest share attempt and is overwritten on every share call.
     */
    override var pendingPackage: String? = null
    override val extraVariableIds: IntArray = intArrayOf(
        ItemLayouts.layoutSharePlatformItem)
    override val layoutId: Int = ItemLayouts.fragmentAdblockShareList
    override val itemVariableId = BindingIds.item

    override val defaultVariableId: Int
        get() = BindingIds.viewModel

    override val layoutManagerVariableId: Int
        get() = BindingIds.layoutManager

    override val itemDecorationVariableId: Int
        get() = BindingIds.itemDecoration

    /**
     * A getter, so each read creates a new GridLayoutManager with 4 spans.
     */
    override val layoutManager: RecyclerView.LayoutManager
        get() = GridLayoutManager(this.context, 4)

    /**
     * Also a getter, so a new decoration is built on each read.
     */
    override val itemDecoration: RecyclerView.ItemDecoration
        get() = GridSpacingDecoration()

    override fun createMainViewModel(): ShareApkViewModel {
        return this.getCurrentPageViewModel(ShareApkViewModel::class.java)
            .apply {
                // Wired right after the view model is obtained, so share actions from the list
                // reach this fragment's share method.
                this.shareToFun = this@ShareApkFragment::share
                this.parentFragmentViewModelGet = this@ShareApkFragment::getParentFragmentViewModel
            }
    }

    fun share(shareto: PlatformLauncher, bean: LabeledItem) {
        val pkg = bean.packageName
        pendingPackage = pkg
        // getRequestCode maps the package to the code that later arrives in onActivityResult, and
        // the launcher starts its activity from this fragment.
        shareto.openPlatform(this, getRequestCode(pkg), bean)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // super.onActivityResult is not called. Every result goes to handleShareResult with its
        // request and result codes, and data is ignored.
        handleShareResult(requestCode, resultCode)
    }

    // nested scrolling of the list is only enabled while the page is resumed
    override fun onPause() {
        super.onPause()
        (dataBinding as FragmentAdblockShareListBinding).recyclerView.isNestedScrollingEnabled = false
    }

    override fun onResume() {
        super.onResume()
        (dataBinding as FragmentAdblockShareListBinding).recyclerView.isNestedScrollingEnabled = true
    }

}
