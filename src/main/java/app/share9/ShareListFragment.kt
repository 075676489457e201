/*
 * Lists share platforms in a four-column grid backed by ShareLinkViewModel. On creation the view
 * model receives this fragment's share and parent view model functions, so its item actions call
 * back here. share records the package and then lets the PlatformLauncher open it with a request
 * code from getRequestCode. The activity result comes back through onActivityResult into
 * handleShareResult. Nested scrolling of the list is off while paused and on while resumed.
 */
package app.share9

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.module.share_impl.share_link.ShareLinkViewModel
import app.decor.GridSpacingDecoration
import app.share.dialog.ResultHost
import app.labeled.LabeledItem
import platform.launch.PlatformLauncher
import app.mvvm.page.BasePageFragment
import app.paging.ListPageConfig
import share.databinding.FragmentAdblockShareListBinding
import app.share.config.BR
import app.share.config.ItemLayouts

/**
 * 分享平台列表页
 */
internal class ShareListFragment : BasePageFragment<ShareLinkViewModel>(), ListPageConfig, ResultHost<ShareLinkViewModel> {

    override val itemDecorationVariableId = BR.scrollListener

    override val defaultVariableId: Int
        get() = BR.viewModel

    override val layoutManagerVariableId: Int
        get() = BR.layoutManager

    override val fragmentVariableId: Int
        get() = BR.fragment

    override val layoutId = ItemLayouts.fragmentAdblockShareList

    override val itemVariableId = BR.indices

    override val extraVariableIds = intArrayOf(ItemLayouts.layoutSharePlatformItem)

    /**
     * Both hooks are set as soon as the view model is obtained, so any share the view model starts
     * goes through this fragment's share and its pendingPackage bookkeeping.
     */
    override fun createMainViewModel() = getCurrentPageViewModel(ShareLinkViewModel::class.java).also {
        it.shareToFun = ::share //分享with请求参数
        it.parentFragmentViewModelGet = ::getParentFragmentViewModel
    }

    /**
     * Both supertypes provide this, so the ListPageConfig implementation is chosen explicitly.
     */
    override fun createDataBindingConfig() = super<ListPageConfig>.createDataBindingConfig()

    override fun getParentFragmentViewModel() = super.getParentFragmentViewModel()

    /**
     * 转发分享页返回的结果
     */
    override fun handleShareResult(requestCode: Int, resultCode: Int) {
        super.handleShareResult(requestCode, resultCode)
    }

    /**
     *  分享跳转，requestCode 由包名得出
     */
    fun share(shareto: PlatformLauncher, bean: LabeledItem) {
        // This is recorded before the launch. The same package name also produces the request code
        // passed below.
        pendingPackage = bean.packageName
        shareto.openPlatform(
            this,
            getRequestCode(bean.packageName),
            bean
        )
    }
    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code and result code are forwarded; the returned Intent is ignored.
        handleShareResult(requestCode, resultCode)
    }

    override fun onPause() {
        super.onPause()
        (dataBinding as FragmentAdblockShareListBinding).recyclerView.isNestedScrollingEnabled =
            false
    }

    override fun onResume() {
        super.onResume()
        (dataBinding as FragmentAdblockShareListBinding).recyclerView.isNestedScrollingEnabled = true

    }

    override val layoutManager: RecyclerView.LayoutManager get() {
        // Because this is a getter, each read builds a new 4-span grid manager instead of reusing
        // one.
        return GridLayoutManager(context, 4)
    }

    override val itemDecoration: RecyclerView.ItemDecoration get() {
        return GridSpacingDecoration()
    }

    override var pendingPackage: String? = null

}
