/*
 * Bottom-sheet-style dialog that shows share platforms in a four-column grid through data binding.
 * It gets an activity-scoped LinkShareViewModel, fills it from the fragment arguments, and passes
 * it share as a callback. The view model calls share with a launcher and item, which records the
 * package and opens the platform. Activity results go to handleResult. When the view model's
 * shareResultState emits a non-empty link, the dialog opens the analyse-download page and
 * dismisses itself.
 */
package app.share7

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decor.GridSpacingDecoration
import app.paging.ListPageConfig
import app.share.config.BindingIds
import app.share.config.ItemLayouts
import app.share.config.ThemeIds
import listbusiness.NavigationPosition
import app.share6.PendingShareHost
import ui.dialog.DialogType
import app.ui.overlay.MvvmDialogFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.analyse_interface.IAnalyseDownloadEntrance
import app.labeled.LabeledItem
import platform.launch.PlatformLauncher
import com.ixvonex.module.share_impl.page.link.LinkShareViewModel
import databinding.DataBindingConfig

class ShareLinkFragment : MvvmDialogFragment<LinkShareViewModel>(),
    ListPageConfig, PendingShareHost<LinkShareViewModel> {

    /**
     * Set in share before the platform opens, so the result handling can tell which package the
     * result belongs to.
     */
    override var pendingPkg: String? = null
    override val dialogType = DialogType.Manual
    /**
     * Each read creates a new decoration instance.
     */
    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = GridSpacingDecoration()
    override val classDialogName = "link_share"
    override val extraVariableIds = intArrayOf(ItemLayouts.layoutSharePlatformItem)
    override val layoutId = ItemLayouts.dialogShareList
    override val itemVariableId = BindingIds.item
    override val defaultVariableId = BindingIds.viewModel
    override val itemDecorationVariableId = BindingIds.itemDecoration
    override val layoutManagerVariableId = BindingIds.layoutManager
    // four-column grid of share platforms
    override val layoutManager: RecyclerView.LayoutManager?
        get() = GridLayoutManager(context, 4)

    /**
     * Uses ListPageConfig's implementation explicitly, so the list bindings declared above decide
     * the binding config.
     */
    override fun createDataBindingConfig(): DataBindingConfig = super<ListPageConfig>.createDataBindingConfig()

    override fun getTheme(): Int = ThemeIds.shareDialog

    /**
     * The view model is activity-scoped, so other fragments of the same activity share it. Missing
     * arguments become empty strings, and a transmit of another type becomes null.
     */
    override fun createMainViewModel(): LinkShareViewModel =
        getActivityViewModel(LinkShareViewModel::class.java).apply {
            this.shareTitle = arguments?.getString(KEY_SHARE_TITLE) ?: ""
            this.shareLink = arguments?.getString(KEY_SHARE_LINKURL) ?: ""
            this.lanvoTixTransmit = arguments?.getSerializable("data_buried_point_params") as? ILanvoTixTransmit
            // Lets the view model start shares through this fragment, which owns
            // startActivityForResult.
            this.shareToFun = this@ShareLinkFragment::share
        }

    /**
     * Does not call super; only the request and result codes go on, and the data intent is
     * dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        handleResult(requestCode, resultCode)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog window there is nothing to size, so the method returns.
        val window = dialog?.window ?: return
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so emissions stop once the view is destroyed.
        vm.shareResultState.observe(viewLifecycleOwner, Observer  {
            shareAndDismiss(it)
        })
    }

    fun share(shareto: PlatformLauncher, bean: LabeledItem) {
        val pkg = bean.packageName
        // Recorded before openPlatform so it is already set when the activity result arrives.
        pendingPkg = pkg
        val requestCode = requestCodeOf(pkg)
        shareto.openPlatform(this, requestCode, bean)
    }

    private fun shareAndDismiss(params: Pair<String, String>) {
        // The first value is the link and the second the package. An empty link is ignored and the
        // dialog stays open.
        if (params.first.isEmpty()) return
        val context = activity
        // Without an attached activity the download page is skipped, but the dialog still
        // dismisses.
        if (context != null) {
            val link = params.first
            val title = arguments?.getString(KEY_SHARE_TITLE) ?: ""
            IAnalyseDownloadEntrance.openAnalyseDownload(
                context,
                link,
                title,
                NavigationPosition.SINGLE_FEED,
                ILanvoTixTransmitManager.createTransmit("share").apply {
                    addParam("share_pkg", params.second)
                }
            )
        }
        // Allowing state loss avoids an exception when this runs after the host state is saved.
        dismissAllowingStateLoss()
    }



    companion object {
        private const val KEY_SHARE_TITLE = "key_share_title"
        private const val KEY_SHARE_LINKURL = "key_share_link"

        /**
         * Arguments are stored in the bundle so createMainViewModel can read them under the same
         * keys, including the transmit key it reads as a serializable.
         */
        fun newInstance(
            shareTitle: String,
            linkUrl: String,
            lanvoTixTransmit: ILanvoTixTransmit
        ): ShareLinkFragment {
            val fragment = ShareLinkFragment()
            val args = Bundle().apply {
                putString(KEY_SHARE_TITLE, shareTitle)
                putString(KEY_SHARE_LINKURL, linkUrl)
                putSerializable("data_buried_point_params", lanvoTixTransmit)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
