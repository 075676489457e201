/*
 * Shows a video's comment list in a panel, with a header row, a comment count, a sort menu and
 * dialogs for adding, editing and deleting comments. The fragment is built with newInstance, gets
 * its view model in createMainViewModel, and in onViewCreated wires the header, the sort adapter
 * and bindViewModel. View-model events flow through handleEvent, which opens dialogs, the replies
 * page, a channel or the account page. Four @State fields are saved and restored, so they survive
 * recreation; the two optional StateFlows are not saved and are null after recreation.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentSortType
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import comment.CommentHeaderModel
import app.ui.binding.CommentHeaderBinding
import app.ui.binding.CommentsBinding
import app.dimen.dpToPxInt
import app.dimen.dpToPxRounded
import event.EventObserver
import app.ext.toast
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.edit.EditCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.reply.RepliesFragment
import icepick.Icepick
import icepick.State
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.list.ListHost
import logging.Logger
import callback.ParentCallback
import databinding.DataBindingConfig
import free.tube.premium.cydetro.tuber.ptoapp.comment.ui.CommentsViewModel
import app.mvvm.page.BasePageFragment
import app.selvotro.MultiItemAdapter
import app.comments.ui.ReplyAdapter
import shorts.ShortsEventBus

class CommentsFragment : BasePageFragment<CommentsViewModel>(), ListHost {
    var binding: CommentsBinding by AutoClearedValue(CommentsBinding::class, this, true) { unbind() }

    var headerBinding: CommentHeaderBinding by AutoClearedValue(CommentHeaderBinding::class, this, true) { unbind() }

    /**
     * Built on first use; in this fragment it supplies the delete confirmation dialog shown for
     * DeleteEvent.
     */
    val commentsAdapter: ReplyAdapter by lazy { ReplyAdapter(this) }

    override val layoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override val extraVariableIds: IntArray
        get() = intArrayOf(R.layout.mr)

    override val layoutId: Int
        get() = R.layout.dq

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    override fun createDataBindingConfig(): DataBindingConfig = super<ListHost>.createDataBindingConfig()

    /**
     * The view model is initialized only when url is known. url comes from newInstance, from the
     * "url" argument or from restored state in onCreate. A fragment with no url gets an
     * uninitialized model.
     */
    override fun createMainViewModel(): CommentsViewModel {
        val model = getCurrentPageViewModel(CommentsViewModel::class.java)
        val url = this.url
        if (url != null) {
            model.initialize(url, commentsParams, autoShowInput, isShorts)
        }
        return model
    }

    @JvmField
    @State
    var url: String? = null

    @JvmField
    @State
    var autoShowInput: Boolean? = null

    @JvmField
    @State
    var commentsParams: String? = null

    @JvmField
    @State
    var isShorts: Boolean = false

    /**
     * Screen name passed to the transmit helpers when opening a channel or the account page.
     */
    val commentsScreenName: String
        get() = "comments"

    /**
     * When set by newInstance, this replaces the view model's commentCount LiveData as the source
     * of the count text. It is not saved, so after recreation the LiveData is used.
     */
    var commentCountFlow: StateFlow<String>? = null

    /**
     * When set, this replaces vm.sortTypes as the source of the sort menu. Like commentCountFlow,
     * it is lost on recreation.
     */
    var sortTypesFlow: StateFlow<List<IBusinessCommentSortType>>? = null

    private lateinit var sortTypeAdapter: SortTypeAdapter

    /**
     * Created by the first showSortPopup call and reused after that. It is set to null when a sort
     * item is picked or the view is destroyed, so the next call builds a fresh popup.
     */
    private var sortPopup: ListPopupWindow? = null

    /**
     * Holds the delete confirmation dialog so that a new DeleteEvent and onDestroyView can dismiss
     * the previous one.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Adapter that last received the header view.
     */
    private var adapter: MultiItemAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding: ViewDataBinding? = androidx.databinding.DataBindingUtil.getBinding(view)
        // The non-null assertion requires the fragment's view to have been inflated through data
        // binding as a CommentsBinding.
        binding = viewBinding!! as CommentsBinding

        binding.commentsList.layoutManager = layoutManager
        // The header is inflated against the list but not attached yet. The rebind callback below
        // adds it to whichever adapter the list gets.
        headerBinding = CommentHeaderModel.inflate(binding.commentsList)
        vm.commentInteractor.bindBinding(headerBinding, viewLifecycleOwner)
        // Picking a sort type drops the popup reference, asks the view model to re-sort, and jumps
        // the list back to the top so the newly sorted first items are shown.
        sortTypeAdapter = SortTypeAdapter(requireContext()) { sortType ->
            sortPopup?.dismiss()
            sortPopup = null
            vm.changeSort(sortType.sortParams)
            binding.commentsList.scrollToPosition(0)
        }

        binding.ivClose.setOnClickListener {
            closeFromParent()
        }

        binding.addOnRebindCallback(object : androidx.databinding.OnRebindCallback<ViewDataBinding>() {
            override fun onBound(viewDataBinding: ViewDataBinding) {
                // Rebinds can arrive after the view is gone, so the header is only attached while
                // a view exists.
                if (this@CommentsFragment.view == null) return
                val list: RecyclerView = binding.commentsList
                val adapter = list.adapter as? MultiItemAdapter
                // Comparing with the remembered adapter adds the header once per adapter instance.
                // If the list gets a new adapter, the header is added to that one too.
                if (adapter != null && this@CommentsFragment.adapter != adapter) {
                    this@CommentsFragment.adapter = adapter
                    addHeader(adapter)
                }
            }
        })

        bindViewModel(viewLifecycleOwner)
    }

    fun addHeader(adapter: MultiItemAdapter) {
        adapter.addHeaderView(headerBinding.root)
    }

    fun closeFromParent() {
        (parentFragment as? ParentCallback)?.closePanel()
    }

    fun bindViewModel(lifecycleOwner: LifecycleOwner) {
        // The avatar and the header title are set once, from the login state at bind time; the
        // title uses R.string.b7 when logged in and R.string.b8 otherwise.
        vm.commentInteractor.userAvatar.value = vm.getLoginAvatar()
        vm.commentInteractor.titleResId.value = (if (vm.isLoggedIn()) R.string.b7 else R.string.b8)

        // The count comes either from the injected flow, collected in the view lifecycle scope, or
        // from the view model's LiveData.
        val countFlow = commentCountFlow
        if (countFlow == null) {
            vm.commentCount.observe(lifecycleOwner) {
                binding.tvCount.text = it
            }
        } else {
            countFlow.onEach {
                binding.tvCount.text = it
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        }

        val sortFlow = sortTypesFlow
        if (sortFlow == null) {
            // The listener reads the sort list when it is clicked, not when it is set, so it
            // always uses the latest value.
            binding.ivSort.setOnClickListener { showSortPopup(vm.sortTypes.value) }
            vm.sortTypes.observe(lifecycleOwner) {
                // The sort button is hidden while there are no sort types, and the popup's adapter
                // is refilled on each new list.
                binding.ivSort.isVisible = it.isNotEmpty()
                sortTypeAdapter.replaceItems(it)
            }
        } else {
            binding.ivSort.setOnClickListener { showSortPopup(sortTypesFlow!!.value) }
            sortFlow.onEach {
                binding.ivSort.isVisible = it.isNotEmpty()
                sortTypeAdapter.replaceItems(it)
            }
                    .launchIn(viewLifecycleOwner.lifecycleScope)
        }

        vm.events.observe(lifecycleOwner, EventObserver<CommentsViewModel.CommentEvent> { event ->
            handleEvent(event)
        })

        // A scroll-to-top event reloads the comments through vm.refresh; it does not scroll the
        // list.
        vm.scrollToTopEvents.observe(lifecycleOwner, EventObserver<Unit> {
            vm.refresh()
        })
    }

    /**
     * process [event]
     */
    fun handleEvent(event: CommentsViewModel.CommentEvent) {
        /**
         * edit
         */
        if (event is CommentsViewModel.CommentEvent.EditEvent) {
            // Editing needs the video url; without one the event is dropped.
            val url = url ?: return
            EditCommentDialog.newInstance(
                    url,
                    event.item,
                    event.content,
                    true,
                    false,
                    isShorts
            ).show(childFragmentManager, null)
            return
        }

        /**
         * reply
         */
        if (event is CommentsViewModel.CommentEvent.ReplyEvent) {
            // The replies page gets a copy of the item. It is added to the parent's fragment
            // manager in this fragment's own container id and put on the back stack, so Back
            // returns to the comment list.
            val comment = (event.item as BusinessCommentItem).copy()
            parentFragmentManager
                    .beginTransaction()
                    .add(
                            id,
                            RepliesFragment.newInstance(event.videoUrl, comment, event.showInput, vm.hasChannel(), isShorts)
                    )
                    .addToBackStack(null)
                    .commit()
            return
        }

        /**
         * AvatarClickEvent
         */
        if (event is CommentsViewModel.CommentEvent.AvatarClickEvent) {
            val item = event.item

            // Comments with an empty channel url are ignored. Navigation failures are logged
            // instead of thrown, and the Shorts bus is told only after goToChannel returns.
            if (item.channelUrl.isNotEmpty()) {
                try {
                    IChannelComponent.goToChannel(
                            ILanvoTixTransmitManager.createTransmit(commentsScreenName),
                            item.channelId,
                            item.channelUrl,
                            item.channelName,
                            requireActivity().supportFragmentManager
                    )
                    ShortsEventBus.events.tryEmit(true)
                } catch (exception: Exception) {
                    Logger.error(exception)
                }
            }
            return
        }

        /**
         * DeleteEvent
         */
        if (event is CommentsViewModel.CommentEvent.DeleteEvent) {
            // The earlier confirmation dialog is dismissed first, so only one is open and
            // referenced at a time.
            loadingDialog?.dismiss()
            loadingDialog = commentsAdapter.showConfirmDialog(event.action)
            return
        }

        /**
         * HeaderAddEvent
         */
        if (event is CommentsViewModel.CommentEvent.HeaderAddEvent) {
            openAddComment()
            return
        }

        /**
         * NotLoggedInEvent
         */
        if (event is CommentsViewModel.CommentEvent.NotLoggedInEvent) {
            navigateToAccount()
            return
        }
    }

    /**
     * Checks run in order: url and loaded comments must exist, then login (navigateToAccount opens
     * the account page and closes the panel), then a channel (otherwise a toast), and only then
     * the add dialog opens.
     */
    fun openAddComment() {
        val url = url ?: return
        val comments = vm.comments ?: return

        if (navigateToAccount()) return
        if (!vm.hasChannel()) {
            toast(R.string.a13)
            return
        }

        AddCommentDialog.newInstance(
                url,
                comments.addParams,
                false,
                isShorts
        ).show(childFragmentManager, null)
    }

    fun showSortPopup(sortTypes: List<IBusinessCommentSortType>?) {
        if (sortTypes.isNullOrEmpty()) return
        // The popup needs a live context and view because it anchors to the header in the current
        // binding.
        if (context == null || view == null) return

        val popup = sortPopup ?: ListPopupWindow(requireContext()).apply {
            setAdapter(sortTypeAdapter)
            setContentWidth(dpToPxRounded(186f))
            setDropDownGravity(Gravity.END)
            setHorizontalOffset(dpToPxInt(-12f))
            setModal(true)
            setOnItemClickListener(sortTypeAdapter)
            // The same SortTypeAdapter supplies the rows and handles clicks, so a click runs the
            // lambda given in onViewCreated.
            setAnchorView(binding.clHeader)
        }
        popup.show()
        sortPopup = popup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On first creation, values set by newInstance win over the arguments bundle; the
        // arguments are only a fallback. On recreation all four @State fields come from the saved
        // bundle. Either way they are set before the base onCreate runs.
        if (savedInstanceState == null) {
            url = url ?: arguments?.getString("url")
            commentsParams = commentsParams ?: arguments?.getString("commentsParams")
        } else {
            Icepick.restoreInstanceState(this, savedInstanceState)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // The popup and dialog are dismissed and released before the view goes away, because the
        // popup is anchored to a view in this binding.
        sortPopup?.dismiss()
        sortPopup = null

        loadingDialog?.dismiss()
        loadingDialog = null

        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the four @State fields are written; the injected flows are not.
        Icepick.saveInstanceState(this, outState)
    }

    /**
     * Opens the account page when not logged in; returns whether it did.
     */
    fun navigateToAccount(): Boolean {
        if (vm.isLoggedIn()) return false
        IAccountComponent.goToAccount(
                requireActivity(),
                ILanvoTixTransmitManager.createBundle(commentsScreenName)
        )
        // The comments panel is also closed, so the user leaves the comment list after being sent
        // to log in.
        closeFromParent()
        return true
    }

    class SortTypeAdapter(
            context: Context,
            private val onItemClick: (IBusinessCommentSortType) -> Unit
    ) : ArrayAdapter<IBusinessCommentSortType>(context, 0), AdapterView.OnItemClickListener {
        private val inflater = LayoutInflater.from(context)

        /**
         * Notification is off during clear and back on for addAll, so the list view is notified
         * once instead of twice. An empty list still sends that one notification and leaves the
         * adapter empty.
         */
        fun replaceItems(list: List<IBusinessCommentSortType>) {
            setNotifyOnChange(false)
            clear()
            setNotifyOnChange(true)
            addAll(list)
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // simple_list_item_1's root is the text1 TextView, so findViewById returns the row
            // itself; each row gets 16dp padding on every side and the item's title.
            return (convertView ?: inflater.inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)
                    .apply {
                        findViewById<TextView>(android.R.id.text1)
                                ?.run {
                                    val padding = dpToPxInt(16f)
                                    setPadding(padding, padding, padding, padding)
                                    text = getItem(position)?.title
                                }
                    }
        }

        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Clicks on a position with no item do nothing.
            getItem(position)?.run(onItemClick)
        }
    }

    companion object {

        /**
         * Creates a new instance.
         *
         * [url] video url
         * [commentsParams] get comments data params
         * [autoShowInput] auto show input view
         */
        @JvmStatic
        fun newInstance(
                url: String,
                commentsParams: String?,
                autoShowInput: Boolean,
                isShorts: Boolean = false,
                commentCountFlow: StateFlow<String>? = null,
                sortTypesFlow: StateFlow<List<IBusinessCommentSortType>>? = null
        ) = CommentsFragment().apply {
            // The values are set straight on the fields rather than in arguments. Only url,
            // commentsParams, autoShowInput and isShorts then reach the saved state through
            // Icepick; the two flows last only for this instance.
            this.url = url
            this.commentsParams = commentsParams
            this.autoShowInput = autoShowInput
            this.isShorts = isShorts
            this.commentCountFlow = commentCountFlow
            this.sortTypesFlow = sortTypesFlow
        }
    }
}
