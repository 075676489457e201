package free.tube.premium.mariodev.tuber.ptoapp.comment.reply

import adapter.ReplyAdapter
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
import databinding.FragmentRepliesIxvonexBinding
import databinding.ListRepliesHeaderIxvonexBinding
import ext.toast
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.edit.EditCommentDialog
import host.ParentCallback
import icepick.Icepick
import icepick.State
import kotlin.math.max
import list.ListHost
import livedata.ConsumerObserver
import logging.Logger
import app.mvvm.page.BasePageFragment
import app.selvotro.MultiItemAdapter
import shorts.ShortsEventBus
import androidx.databinding.DataBindingUtil
import androidx.databinding.OnRebindCallback

class RepliesFragment : BasePageFragment<RepliesViewModel>(), ListHost {
    /**
     * The header comment travels in the arguments bundle, so it survives recreation. It is null if
     * the key is missing or holds another type.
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
    private var binding: FragmentRepliesIxvonexBinding by AutoClearedValue(FragmentRepliesIxvonexBinding::class, this, true) { unbind() }
    private var headerBinding: ListRepliesHeaderIxvonexBinding by AutoClearedValue(ListRepliesHeaderIxvonexBinding::class, this, true) { unbind() }
    val replyAdapter: ReplyAdapter by lazy { ReplyAdapter(this) }
    var isCommentSectionEnabled = false
    private var adapter: MultiItemAdapter? = null
    /**
     * Lazy, so requireContext() runs only once the fragment is attached.
     */
    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Restore the @State fields (url, showInput, hasChannel) before super.onCreate, so
        // anything it triggers, such as createMainViewModel, already sees the saved values.
        savedInstanceState?.let {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        vm.attachHeader(CommentReplyHeader(headerItem, vm))
    }

    override fun onDestroyView() {
        // Dismiss any open delete dialog with the view, so it does not outlive the window it was
        // shown in.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }


    override fun getItemLayoutIds(): IntArray? = intArrayOf(R.layout.mr)

    override fun createMainViewModel(): RepliesViewModel {
        val result =
            getActivityViewModelWithDefaults(RepliesViewModel::class.java)
        // Null header fields are passed as empty strings, so setup always receives non-null
        // values.
        result.setup(
            url ?: "",
            headerItem?.getId() ?: "",
            headerItem?.getReplyListParams() ?: "",
            headerItem?.getReplyCount() ?: "",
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
        adapter.Z(headerBinding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.getBinding<FragmentRepliesIxvonexBinding>(view)!!
        binding.backButton.setOnClickListener { closeParentFragment() }
        binding.closeButton.setOnClickListener { goBackInParent() }
        val rv = binding.recyclerView
        rv.layoutManager = getLayoutManager()
        headerBinding = CommentReplyHeader.inflateBinding(binding.recyclerView)
        val header = vm.header
        header.bind(headerBinding, viewLifecycleOwner)
        // Once the list adapter is bound, put the header view on top of it
        binding.addOnRebindCallback(object : OnRebindCallback<ViewDataBinding?>() {
            override fun onBound(binding: ViewDataBinding?) {
                // The binding callback can still fire after the view is destroyed. The
                // auto-cleared binding must not be touched then.
                if (this@RepliesFragment.view == null) return
                val adapter = this@RepliesFragment.binding.recyclerView.adapter
                // Attach the header only when a new MultiItemAdapter instance appears. A repeat
                // callback with the same adapter would otherwise add the header view a second
                // time.
                if (adapter is MultiItemAdapter && this@RepliesFragment.adapter != adapter) {
                    this@RepliesFragment.adapter = adapter
                    attachHeaderToAdapter(adapter)
                }
            }
        })
        observeViewModel(viewLifecycleOwner)
        // Report "enter" only on first creation, not when the view is rebuilt from saved state.
        if (savedInstanceState == null) CommentEventTracker.report("enter", vm.isLoggedIn)

    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        vm.header.avatar.p(vm.loginAvatar)
        vm.header.inputHint.p(if (vm.isLoggedIn) R.string.b_ else R.string.ba)

        vm.actionEvent.i(lifecycleOwner, ConsumerObserver<RepliesViewModel.ReplyAction> { action ->
            handleCommentAction(action)
        })

        vm.likeEvent.i(lifecycleOwner) { event ->
            val header = vm.header
            header.item?.run {
                // Change the count only when the like state actually flips. For example, "12"
                // becomes "13" on like, and "0" stays "0" on unlike because of max(0, …). A count
                // that is not a plain integer, such as "1.2K", is kept unchanged.
                if (isLiked != event.isLiked) {
                    setLikeCount(likeCount.toIntOrNull()
                        ?.let { max(0, if (event.isLiked) it + 1 else it - 1).toString() }
                        ?: likeCount)
                }
                isLiked = event.isLiked
                setDisliked(event.isDisliked)
            }
            header.bind(headerBinding, lifecycleOwner)
        }
    }

    private fun handleCommentAction(action: RepliesViewModel.ReplyAction) {
        when (action) {
            is RepliesViewModel.ReplyAction.AvatarClick -> {
                val item = action.item
                // Comments without a channel url ignore avatar clicks.
                if (item.getChannelUrl().isNotEmpty()) {
                    try {
                        IChannelComponent.goToChannel2(
                            ILanvoTixTransmitManager.createTransmit(getTrackingName()),
                            item.getChannelId(),
                            item.getChannelUrl(),
                            item.getChannelName(),
                            requireActivity().supportFragmentManager
                        )
                        // Emitted only if navigation did not throw. Failures are logged, not shown
                        // to the user.
                        ShortsEventBus.closeShortsPage.tryEmit(true)
                    } catch (e: Exception) {
                        Logger.error(e)
                    }
                }
            }

            is RepliesViewModel.ReplyAction.EditComment -> {
                // Without a url no edit dialog is shown.
                EditCommentDialog.newInstance(
                    url ?: return,
                    action.editParams,
                    action.comment,
                    false,
                    false,
                    isCommentSectionEnabled
                )
                    .show(childFragmentManager, null)
            }

            is RepliesViewModel.ReplyAction.DeleteComment -> {
                // Close a previous delete dialog first, so at most one is open and tracked at a
                // time.
                dialog?.dismiss()
                dialog = replyAdapter.showDeleteDialog(action.comment)
            }

            is RepliesViewModel.ReplyAction.AddReply -> {
                showReplyDialog(action.replyTo)
            }

            is RepliesViewModel.ReplyAction.NoAction -> {
                openAccountIfNeeded()
            }
        }
    }

    /**
     * Returns true when the user was not logged in and was sent to the account screen. The replies
     * page is also stepped back in the parent.
     */
    private fun openAccountIfNeeded(): Boolean {
        if (vm.isLoggedIn) return false
        IAccountComponent.goToAccount(requireActivity(), ILanvoTixTransmitManager.createBundle(getTrackingName()))
        goBackInParent()
        return true
    }

    fun getTrackingName(): String {
        return "comments"
    }

    override fun getFragmentManager(): FragmentManager {
        return super<ListHost>.getFragmentManager()
    }

    override fun getEmptyLayoutRes(): Int {
        return super<ListHost>.getEmptyLayoutRes()
    }

    override fun createDataBindingConfig(): DataBindingConfig {
        return super<ListHost>.createDataBindingConfig()
    }

    override fun getFragmentWithArgs(): Pair<Class<out Fragment?>, Bundle>? {
        return super<ListHost>.getFragmentWithArgs()
    }

    override fun getLayoutRes(): Int {
        return R.layout.f9
    }

    override fun getItemLayoutRes(): Int {
        return super<ListHost>.getItemLayoutRes()
    }

    override fun getSpacing(): Int {
        return super<ListHost>.getSpacing()
    }

    override fun getLayoutManager(): LinearLayoutManager {
        return linearLayoutManager
    }

    override fun getItemAnimator(): RecyclerView.o_2? {
        return null
    }

    override fun getPreloadCount(): Int {
        return super<ListHost>.getPreloadCount()
    }

    override fun getErrorRes(): Int {
        return super<ListHost>.getErrorRes()
    }

    override fun getTitleRes(): Int {
        return super<ListHost>.getTitleRes()
    }

    private fun showReplyDialog(replyTo: IBusinessCommentItem? = null) {
        if (view == null) return
        val url = url ?: return
        val realParentId = headerItem?.getId() ?: return
        // Reply to the tapped comment's params, falling back to the thread header's. With neither,
        // nothing happens.
        val replyParams = replyTo?.getReplyParams() ?: headerItem?.getReplyParams() ?: return
        // Show the reply dialog
        if (openAccountIfNeeded()) return
        if (!vm.isCommentable()) {
            toast(R.string.a13)
            return
        }

        AddCommentDialog.newReplyInstance(
            url,
            realParentId,
            replyTo?.takeUnless { it.isMyComment }?.getChannelName(),
            replyTo?.takeUnless { it.isMyComment }?.getChannelId(),
            replyParams,
            false,
            isCommentSectionEnabled
        ).show(childFragmentManager, null)
    }

    private fun goBackInParent() {
        (parentFragment as? ParentCallback)?.goBack()
    }

    private fun closeParentFragment() {
        (parentFragment as? ParentCallback)?.close()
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
                // Icepick saves, and isCommentSectionEnabled is a plain field.
                fragment.arguments = Bundle().apply { putSerializable(HEADER_ITEM, commentItem) }
                fragment.isCommentSectionEnabled = isCommentSectionEnabled
            }
        }

        private const val HEADER_ITEM = "header_item"
    }
}
