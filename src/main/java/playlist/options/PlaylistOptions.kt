/*
 * Builds and handles the default action dialog for a playlist item. showOptionsDialog copies the
 * item's options and appends a share entry when the item has a URL. It keeps only default options
 * whose type has a label, shows those labels as a list under a custom title banner, and gives the
 * same list to OptionClickListener. Because the dialog reports the tapped row by index, the labels
 * and the listener must come from one list in one order; the filter ensures every kept type has a
 * label, so the two line up.
 */
package playlist.options

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.music.R
import app.text.getStringOrDefault
import com.google.gson.JsonObject
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.BusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylistItem
import playlistui.AddToPlaylistPresenter
import playlistui.PlaylistLikeHandler
import playlistui.ShareHandler

/**
 * 默认的 Playlist item 操作集合
 */
object PlaylistOptions {

    /**
     * 操作 type 和对应文案的映射
     */
    private val operationItems = mapOf(
        Pair(
            "ADD_TO_PLAYLIST",
            R.string.option_add_to_playlist.getStringOrDefault()
        ),
        Pair(
            "LIBRARY_ADD",
            R.string.option_library_add.getStringOrDefault()
        ),
        Pair(
            "LIBRARY_REMOVE",
            R.string.option_library_remove.getStringOrDefault()
        ),
        Pair(
            "SHARE",
            R.string.option_share.getStringOrDefault()
        ),
    )

    /**
     * 复制 playlist item 的操作列表，有链接时在末尾补充分享
     */
    fun IBusinessPlaylistItem.addShareOption(): MutableList<IBusinessActionItem> {
        // Copies into a new list, so the share entry never lands in the item's own optionList.
        val optionList = this.optionList.toMutableList()
        if (url.isNotEmpty()) {
            // 在底部处默认补充分享
            val jsonObject = JsonObject().apply {
                addProperty("url", url)
                addProperty("title", title)
            }
            optionList.add(
                BusinessActionItem(
                    "SHARE",
                    jsonObject.toString(),
                    true
                )
            )
        }
        return optionList
    }

    /**
     * 筛选出默认且当前支持的操作，结果放入新的列表
     */
    fun List<IBusinessActionItem>.filterDefaultOptions(): MutableList<IBusinessActionItem> {
        // For example, [ADD_TO_PLAYLIST default, SHARE not default, an unlabelled type default]
        // folds down to [ADD_TO_PLAYLIST]; kept items stay in their order.
        return fold(
            mutableListOf(),
            { container, type ->
                if (type.isDefault && operationItems.keys.contains(type.type)) {
                    container.add(type)
                }
                container
            }
        )
    }

    fun toLabels(optionList: List<IBusinessActionItem>): Array<String> =
        optionList
            .mapNotNull {
                // mapNotNull would skip unlabelled types and shift labels against indexes; after
                // filterDefaultOptions none remain.
                operationItems[it.type]
            }
            .toTypedArray()

    /**
     * 如果 [desc] 为空，就隐藏描述
     */
    fun createBannerView(title: String, desc: String, activity: Activity): View {
        val bannerView = View.inflate(
            activity,
            R.layout.default_options_dialog_title,
            null
        )
        // requireViewById throws if the inflated layout lacks the id.
        val titleView = bannerView.requireViewById<TextView>(R.id.tv_dialog_title)
        val descView = bannerView.requireViewById<TextView>(R.id.tv_dialog_desc)
        titleView.text = title
        if (desc.isEmpty()) {
            descView.visibility = View.GONE
        } else {
            descView.text = desc
            descView.visibility = View.VISIBLE
        }
        return bannerView
    }

    /**
     * 根据选中的操作分发到对应的处理器
     */
    class OptionClickListener(
        fragment: Fragment,
        val optionList: List<IBusinessActionItem>,
        val item: IBusinessPlaylistItem,
        val lanvoTix: ILanvoTixTransmit
    ) : DialogInterface.OnClickListener {
        /**
         * All three handlers are built when the listener is, that is when the dialog is built, not
         * on each click.
         */
        private val addToPlaylistHandler = AddToPlaylistPresenter(fragment)

        private val libraryHandler =
            PlaylistLikeHandler(fragment, item)

        private val shareHandler = ShareHandler(lanvoTix)

        override fun onClick(dialog: DialogInterface, which: Int) {
            // which is the tapped row, an index into optionList that matches the labels array.
            val option = optionList[which]
            val params = option.params
            // 如果没参数，就不支持当前操作
            if (params.isEmpty()) {
                return
            }
            // Types with no branch here fall through and do nothing.
            when (option.type) {
                // 添加到列表
                "ADD_TO_PLAYLIST" -> {
                    addToPlaylistHandler.openAddToPlaylistDialog(params)
                }
                // 添加到/移出 library
                "LIBRARY_ADD", "LIBRARY_REMOVE" -> {
                    libraryHandler.toggleLikeAction(option, params)
                }
                // 分享
                "SHARE" -> {
                    shareHandler.shareFromParams(params)
                }
            }
        }
    }

    fun showOptionsDialog(
        fragment: Fragment,
        item: IBusinessPlaylistItem,
        lanvoTix: ILanvoTixTransmit
    ) {
        // With no attached activity nothing is shown.
        fragment.activity?.let {
            val optionList = item.addShareOption()
            // The dialog uses the filtered list, not optionList, so non-default and unlabelled
            // options never appear.
            optionList.filterDefaultOptions().let { options ->
                AlertDialog.Builder(it)
                    // 设置顶部的标题描述区域
                    .setCustomTitle(createBannerView(item.title, item.desc, it))
                    .setItems(
                        toLabels(options),
                        OptionClickListener(
                            fragment,
                            options,
                            item,
                            lanvoTix
                        )
                    )
                    .create()
                    .show()
            }
        }
    }

}
