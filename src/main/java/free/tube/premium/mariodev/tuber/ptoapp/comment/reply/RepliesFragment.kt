/*
 * Shows the replies to one comment as a list, with that comment drawn as a header view above the
 * replies, inside a parent fragment that acts as a ParentCallback. The comment travels in the
 * arguments; url and the three flags are Icepick @State fields, restored in onCreate and passed to
 * RepliesViewModel.setUpReplies. onViewCreated inflates and binds the header, then adds it to the
 * list once the list's MultiItemAdapter appears. It then observes the view model: reply actions
 * lead to channel pages, edit, delete-confirm and reply dialogs or the account screen, and like
 * changes rewrite and rebind the header.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.reply

import app.comments.ui.ReplyAdapter
import analytics.events.CommentEventTracker
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import comment.CommentReplyHeader
import databinding.DataBindingConfig
import app.ui.binding.BaseHeaderBinding
import app.ui.binding.CommentHeaderBaseBinding
import app.ext.toast
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.edit.EditCommentDialog
import free.tube.premium.cydetro.tuber.ptoapp.comment.reply.RepliesViewModel
import callback.ParentCallback
import icepick.Icepick
import icepick.State
import kotlin.math.max
import app.list.ListHost
import event.EventObserver
import logging.Logger
import app.mvvm.page.BasePageFragment
import app.selvotro.MultiItemAdapter
import shorts.ShortsEventBus
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback

class RepliesFragment : BasePageFragment<RepliesViewModel>(), ListHost {
    /**
     * Null when the arguments lack the key or hold another type; the code below then falls back to
     * "" or returns early.
     */
    private val headerItem by lazy { arguments?.getSerializable(HEADER_ITEM) as? IBusinessCommentItem }

    @State
    @JvmField
    var showInput: Boolean = false

    @State
    @JvmField
    var hasChannel: Boolean = false

    private var dialog: Dialog? = null
    @JvmField
    @State
    var url: String? = null
    private var binding: BaseHeaderBinding by AutoClearedValue(BaseHeaderBinding::class, this, true) { unbind() }
    private var headerBinding: CommentHeaderBaseBinding by AutoClearedValue(CommentHeaderBaseBinding::class, this, true) { unbind() }
    val replyAdapter: ReplyAdapter by lazy { ReplyAdapter(this) }
    @State
    @JvmField
    var isCommentSectionEnabled = false
    /**
     * The MultiItemAdapter that last received the header view, kept so the same adapter never gets
     * the header twice.
     */
    private var adapter: MultiItemAdapter? = null
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Icepick restores the @State fields before super.onCreate runs, so what follows in
            // this method sees the saved url and flags.
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        // headerItem may be null here; CommentReplyHeader receives it as is.
        vm.headerItemModel = CommentReplyHeader(headerItem, vm)
    }

    override fun onDestroyView() {
        // Dismisses a pending delete confirmation so it does not outlive the view.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }


    override val extraVariableIds: IntArray
        get() = intArrayOf(R.layout.mr)

    override fun createMainViewModel(): RepliesViewModel {
        val result =
            getActivityViewModel(RepliesViewModel::class.java)
        // Missing values become "", so setUpReplies always receives non-null strings.
        result.setUpReplies(
            url ?: "",
            headerItem?.id ?: "",
            headerItem?.replyListParams ?: "",
            headerItem?.replyCount ?: "",
            showInput,
            hasChannel,
            isCommentSectionEnabled
        )
        return result

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    private fun attachHeaderToAdapter(adapter: MultiItemAdapter) {
        adapter.addHeaderView(headerBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view must have come from data binding; otherwise !! throws.
        binding = DataBindingUtil.getBinding<BaseHeaderBinding>(view)!!
        binding.backButton.setOnClickListener { goBackInParent() }
        binding.closeButton.setOnClickListener { closeParentFragment() }
        val rv = binding.recyclerView
        rv.layoutManager = linearLayoutManager
        // The header is inflated with the RecyclerView as parent, but it only shows once it is
        // added to the adapter as a header view.
        headerBinding = CommentReplyHeader.inflate(binding.recyclerView)
        val header = vm.headerItemModel
        header.bind(headerBinding, viewLifecycleOwner)
        // Once the list adapter is bound, put the header view on top of it
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding?>() {
            override fun onBound(binding: ViewDataBinding?) {
                // The callback can still fire after the view is gone; returning early avoids
                // touching a cleared binding.
                if (this@RepliesFragment.view == null) return
                val adapter = this@RepliesFragment.binding.recyclerView.adapter
                // Identity check: a rebind with the same adapter does nothing, while a new
                // MultiItemAdapter gets the header once and is remembered.
                if (adapter is MultiItemAdapter && this@RepliesFragment.adapter != adapter) {
                    this@RepliesFragment.adapter = adapter
                    attachHeaderToAdapter(adapter)
                }
            }
        })
        observeViewModel(viewLifecycleOwner)
        // Sent only on first creation, not when the fragment is recreated from saved state.
        if (savedInstanceState == null) CommentEventTracker.sendCommentEvent("enter", vm.isLoggedIn())

    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        vm.headerItemModel.likeTextLive.value = vm.getLoginAvatar()
        vm.headerItemModel.countLive.value = if (vm.isLoggedIn()) R.string.b_ else R.string.ba

        vm.actions.observe(lifecycleOwner, EventObserver<RepliesViewModel.ReplyAction> { action ->
            handleCommentAction(action)
        })

        vm.changedEvents.observe(lifecycleOwner) { event ->
            val header = vm.headerItemModel
            header.item?.run {
                if (isLiked != event.liked) {
                    // Worked example: "12" liked while not liked before becomes "13"; unliking "0"
                    // gives max(0, -1) = "0"; a count that does not parse as an Int stays as it
                    // is.
                    likeCount = (likeCount.toIntOrNull()
                        ?.let { max(0, if (event.liked) it + 1 else it - 1).toString() }
                        ?: likeCount)
                }
                // The flags are copied even when the count was left alone, so a dislike change
                // still updates the header.
                isLiked = event.liked
                isDisliked = event.disliked
            }
            // Rebinding is needed because the item's fields were changed in place.
            header.bind(headerBinding, lifecycleOwner)
        }
    }

    private fun handleCommentAction(action: RepliesViewModel.ReplyAction) {
        when (action) {
            is RepliesViewModel.ReplyAction.AvatarClick -> {
                val item = action.item
                // With an empty channel URL the click does nothing.
                if (item.channelUrl.isNotEmpty()) {
                    try {
                        IChannelComponent.goToChannel(
                            ILanvoTixTransmitManager.createTransmit(getTrackingName()),
                            item.channelId,
                            item.channelUrl,
                            item.channelName,
                            requireActivity().supportFragmentManager
                        )
                        // Emitted only when goToChannel returns without throwing; any exception is
                        // logged and swallowed.
                        ShortsEventBus.events.tryEmit(true)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }

            is RepliesViewModel.ReplyAction.EditComment -> {
                EditCommentDialog.newInstance(
                    url ?: return,
                    action.item,
                    action.content,
                    false,
                    false,
                    isCommentSectionEnabled
                )
                    .show(childFragmentManager, null)
            }

            is RepliesViewModel.ReplyAction.DeleteComment -> {
                // Only one confirm dialog is held; the old one is closed before it is replaced.
                dialog?.dismiss()
                dialog = replyAdapter.showConfirmDialog(action.action)
            }

            is RepliesViewModel.ReplyAction.AddReply -> {
                showReplyDialog(action.replyTo)
            }

            is RepliesViewModel.ReplyAction.NoAction -> {
                // Opens the account screen for logged-out users; for logged-in users this action
                // does nothing.
                openAccountIfNeeded()
            }
        }
    }

    /**
     * Returns true when it sent the user to the account screen and asked the parent to go back;
     * callers then stop.
     */
    private fun openAccountIfNeeded(): Boolean {
        if (vm.isLoggedIn()) return false
        IAccountComponent.goToAccount(requireActivity(), ILanvoTixTransmitManager.createBundle(getTrackingName()))
        goBackInParent()
        return true
    }

    fun getTrackingName(): String {
        return "comments"
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        // Both supertypes provide this method, so ListHost's version is chosen explicitly.
        return super<ListHost>.createDataBindingConfig()
    }

    override val layoutId: Int
        get() = R.layout.f9

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    private fun showReplyDialog(replyTo: IBusinessCommentItem? = null) {
        // Each precondition below returns silently: no view, no url, no header id, or no reply
        // params.
        if (view == null) return
        val url = url ?: return
        val realParentId = headerItem?.id ?: return
        // The replied-to comment's params win; the header comment's are the fallback.
        val replyParams = replyTo?.replyParams ?: headerItem?.replyParams ?: return
        // Show the reply dialog
        if (openAccountIfNeeded()) return
        // Checks the view model's hasChannel, not this fragment's field; without a channel a toast
        // is shown instead.
        if (!vm.hasChannel) {
            toast(R.string.a13)
            return
        }

        // The realParentId is always the header comment, even when replying to another reply.
        AddCommentDialog.newReplyInstance(
            url,
            realParentId,
            replyTo?.takeUnless { it.isMyComment }?.channelName,
            replyTo?.takeUnless { it.isMyComment }?.channelId,
            replyParams,
            false,
            isCommentSectionEnabled
        ).show(childFragmentManager, null)
    }

    private fun goBackInParent() {
        (parentFragment as? ParentCallback)?.goBack()
    }

    private fun closeParentFragment() {
        (parentFragment as? ParentCallback)?.closePanel()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            url: String, commentItem: IBusinessCommentItem, showInput: Boolean,
            hasChannel: Boolean,
            isCommentSectionEnabled: Boolean
        ): RepliesFragment {
            return RepliesFragment().also { fragment ->
                fragment.url = url
                fragment.showInput = showInput
                fragment.hasChannel = hasChannel
                // Only the comment goes into arguments. The other values are @State fields that
                // Icepick saves.
                fragment.arguments = Bundle().apply { putSerializable(HEADER_ITEM, commentItem) }
                fragment.isCommentSectionEnabled = isCommentSectionEnabled
            }
        }

        /**
         * Argument key shared by newInstance and headerItem.
         */
        private const val HEADER_ITEM = "header_item"
    }
}
