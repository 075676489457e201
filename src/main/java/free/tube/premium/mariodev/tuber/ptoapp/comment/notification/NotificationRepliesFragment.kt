/*
 * Shows the replies under one comment that was opened from a notification, with that comment
 * pinned as a list header. onCreate restores the Icepick fields and builds a ReplyHeaderModel.
 * onViewCreated then inflates and binds the header and attaches it to whichever MultiItemAdapter
 * the list binding installs. The NotificationRepliesViewModel is set up from the saved fields and
 * the serialized header item, and it sends one-shot actions that open a video, a channel, edit,
 * delete-confirm, reply or login screens. Its like state also adjusts the header's like count
 * locally before each rebind.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.notification

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mvvm.page.BasePageFragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import databinding.DataBindingConfig
import app.ui.binding.BaseListBinding
import app.ui.binding.CommentThreadItemBinding
import event.EventObserver
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.edit.EditCommentDialog
import free.tube.premium.cydetro.tuber.ptoapp.comment.notification.NotificationRepliesViewModel
import free.tube.premium.cydetro.tuber.ptoapp.comment.notification.NotificationRepliesViewModel.ViewAction
import app.comment.notification.ReplyHeaderModel
import callback.ParentCallback
import icepick.Icepick
import icepick.State
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlin.math.max
import app.list.ListHost
import logging.Logger
import app.common.NavigationHelper
import app.selvotro.MultiItemAdapter
import app.comments.ui.ReplyAdapter
import extractor.ServiceList
import textprovider.TextProvider
import analytics.events.CommentEventTracker
import app.ext.toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback

class NotificationRepliesFragment : BasePageFragment<NotificationRepliesViewModel>(),
    ListHost, TextProvider {

    /**
     * Set by newInstance and kept across recreation by Icepick; while null, edit and reply do
     * nothing and the view model receives an empty string.
     */
    @State
    @JvmField
    var url: String? = null

    /**
     * Read once from the arguments; null if the entry is absent or not an IBusinessCommentItem, in
     * which case the view model gets empty params, id and count and showReply returns early.
     */
    val headerItem: IBusinessCommentItem? by lazy {
        arguments?.getSerializable("header_item") as? IBusinessCommentItem
    }

    @State
    @JvmField
    var showInput: Boolean = false

    @State
    @JvmField
    var hasChannel: Boolean = false

    @State
    @JvmField
    var headerThumbnail: String? = null

    @State
    @JvmField
    var headerText: String? = null

    var binding: BaseListBinding by AutoClearedValue(BaseListBinding::class, this, true) { unbind() }

    /**
     * The adapter that last received the header view, compared in onBound so the header is not
     * added twice to the same adapter.
     */
    var adapter: MultiItemAdapter? = null
    var headerBinding: CommentThreadItemBinding by AutoClearedValue(CommentThreadItemBinding::class, this, true) { unbind() }

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    val replyAdapter by lazy { ReplyAdapter(this) }

    /**
     * Holds the current delete-confirmation dialog so a new request replaces it and onDestroyView
     * can dismiss it.
     */
    var dialog: Dialog? = null

    override fun createMainViewModel(): NotificationRepliesViewModel {
        // Missing url or header values are passed as empty strings rather than null.
        val vm = getActivityViewModel(NotificationRepliesViewModel::class.java)
        vm.initialize(
            url ?: "",
            headerItem?.replyListParams ?: "",
            headerItem?.id ?: "",
            headerItem?.replyCount ?: "",
            showInput,
            hasChannel
        )
        return vm
    }

    override fun createDataBindingConfig(): DataBindingConfig = super<ListHost>.createDataBindingConfig()

    fun observeViewModel(owner: LifecycleOwner) {
        vm.run {
            // Login-dependent values are pushed into the header model before the observers start.
            headerItemModel.likeCountText.postValue(vm.getLoginAvatar())
            headerItemModel.likeCountValue.postValue(
                if (isLoggedIn()) R.string.b_
                else R.string.ba
            )
            eventLiveData.observe(owner, EventObserver { handleAction(it) })
            stateLiveData.observe(owner, Observer {
                headerItemModel.commentItem?.run {
                    if (isLiked != it.liked) {
                        // Only a change in liked state moves the count: "5" becomes "6" when
                        // liked, "0" stays "0" when unliked because of max, and a non-numeric
                        // count is treated as 0.
                        likeCount =
                            (max(
                                0,
                                (likeCount.toIntOrNull() ?: 0) + if (it.liked) 1 else -1
                            )).toString()
                    }
                    isLiked = it.liked
                    isDisliked = it.disliked
                }
                // The header is rebound on every state emission so the adjusted count and like
                // flags show at once.
                headerItemModel.bind(headerBinding, owner)
            })
        }
    }

    override val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    override val extraVariableIds: IntArray
        get() = intArrayOf(R.layout.mr)
    val title: String
        get() = "comments"
    override fun getText(): CharSequence = getString(R.string.a7p)
    override val layoutId: Int
        get() = R.layout.fragment_notification_comments

    fun handleAction(action: ViewAction) {
        when (action) {
            is ViewAction.OpenVideo -> {
                NavigationHelper.openVideoDetail(
                    requireActivity().supportFragmentManager,
                    ServiceList.YOUTUBE,
                    action.videoUrl,
                    "",
                    null,
                    ILanvoTixTransmitManager.createTransmit("notification_replies")
                )
            }
            is ViewAction.AvatarClick -> {
                val item = action.item
                // Comments without a channel url ignore avatar taps; navigation failures are
                // logged instead of crashing.
                if (item.channelUrl.isNotEmpty()) {
                    try {
                        IChannelComponent.goToChannel(
                            ILanvoTixTransmitManager.createTransmit(
                                title
                            ),
                            item.channelId,
                            item.channelUrl,
                            item.channelName,
                            requireActivity().supportFragmentManager
                        )
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }
            is ViewAction.EditComment -> {
                // A null url returns from handleAction, so no dialog is shown.
                EditCommentDialog.newInstance(
                    url ?: return,
                    action.item,
                    action.content,
                    false,
                    true
                )
                    .show(childFragmentManager, null)
            }
            is ViewAction.DeleteComment -> {
                // Any previous confirmation is dismissed before a new one is stored.
                dialog?.dismiss()
                dialog = replyAdapter.showConfirmDialog(action.action)
            }
            is ViewAction.ReplyTo -> {
                showReply(action.replyTo)
            }
            is ViewAction.Empty -> {
                // An Empty action only prompts for login when the user is signed out.
                showLoginIfNeeded()
            }
        }
    }

    /**
     * Returns true when the user was sent to the account screen, which callers use to stop; the
     * parent panel is closed as well.
     */
    fun showLoginIfNeeded(): Boolean {
        if (vm.isLoggedIn()) return false
        IAccountComponent.goToAccount(
            requireActivity(),
            ILanvoTixTransmitManager.createBundle(title)
        )
        onHeaderClick()
        return true
    }

    fun onHeaderClick() {
        (parentFragment as? ParentCallback)?.closePanel()
    }

    fun showReply(replyTo: IBusinessCommentItem?) {
        if (view == null) return
        val url = url ?: return
        val resourceId = headerItem?.id ?: return
        // A reply to a specific comment uses that comment's params; with replyTo null it falls
        // back to the header's params, and with neither it gives up.
        val replyParams = replyTo?.replyParams
            ?: headerItem?.replyParams
            ?: return
        if (showLoginIfNeeded()) {
            return
        }
        // A logged-in user without a channel cannot post and gets a toast instead.
        if (!vm.hasChannel()) {
            toast(R.string.a13)
            return
        }
        // Own comments are replied to without naming their author
        val replyToName = if (replyTo == null || replyTo.isMyComment) null else replyTo.channelName
        val replyToChannelId = if (replyTo == null || replyTo.isMyComment) null else replyTo.channelId
        AddCommentDialog.newInstance(
            url, resourceId,
            replyToName, replyToChannelId, replyParams,
            true
        )
            .show(childFragmentManager, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            // Saved fields are restored before super.onCreate so they already hold their values
            // for anything that runs inside it.
            Icepick.restoreInstanceState(this@NotificationRepliesFragment, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        // Built after super.onCreate, using the restored header text and thumbnail, with empty
        // strings when they are missing.
        vm.headerItemModel = ReplyHeaderModel(
            headerItem, headerText ?: "", headerThumbnail ?: "", vm
        )
    }

    override fun onDestroyView() {
        // Dismissed with the view so the dialog does not outlive it.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes the layout was inflated through data binding; otherwise the non-null assertion
        // throws.
        binding = DataBindingUtil.getBinding(view)!!
        binding.recyclerView.layoutManager = layoutManager
        // The header is inflated against the recycler view and bound before any adapter exists.
        headerBinding = ReplyHeaderModel.inflate(binding.recyclerView)
        vm.headerItemModel.bind(headerBinding, viewLifecycleOwner)
        // The adapter is attached by the binding, possibly after this point, so the header is
        // added from the rebind callback once an adapter is present.
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding?>() {
            override fun onBound(binding: ViewDataBinding?) {
                // Skips callbacks that arrive after the view is gone.
                if (this@NotificationRepliesFragment.view == null) return
                val ad = this@NotificationRepliesFragment.binding.recyclerView.adapter as? MultiItemAdapter ?: return
                // The header is attached once to each new adapter
                if (adapter == ad) return
                adapter = ad
                bindHeader(ad)
            }

        })
        // Observers use the view lifecycle, so they stop when the view is destroyed.
        observeViewModel(viewLifecycleOwner)
        // The enter event is sent only on first creation, not after recreation.
        if (savedInstanceState == null) {
            CommentEventTracker.sendCommentEvent("enter", vm.isLoggedIn())
        }
    }

    fun bindHeader(adapter: MultiItemAdapter) {
        adapter.addHeaderView(headerBinding.root)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            url: String, commentItem: IBusinessCommentItem, showInput: Boolean,
            hasChannel: Boolean, headerThumbnail: String, headerText: String
        ): NotificationRepliesFragment {
            // Plain fields are set directly and saved later by Icepick, while the comment item
            // travels in the arguments bundle that headerItem reads.
            return NotificationRepliesFragment().apply {
                this.url = url
                this.showInput = showInput
                this.hasChannel = hasChannel
                this.headerThumbnail = headerThumbnail
                this.headerText = headerText
                arguments = Bundle().apply {
                    putSerializable("header_item", commentItem)
                }
            }
        }
    }

}
