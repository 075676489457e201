/*
 * Shows the comment list for a video reached from a notification, with a header row and actions
 * for replying, editing, deleting and opening channels. The three @State strings come from
 * newInstance, are kept across recreation by Icepick, and become the view model's VideoParams.
 * After the view is created, a rebind callback puts the header row on each new list adapter. The
 * view model sends one-shot Action events, and handleState turns each one into navigation or a
 * dialog. Replying first checks both login and sign-in.
 */
package free.tube.premium.mariodev.tuber.ptoapp.comment.notification

import app.ext.toast
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.BusinessCommentItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.util.lifecycle.AutoClearedValue
import app.ui.binding.BaseListBinding
import app.ui.binding.CommentBaseBinding
import databinding.DataBindingConfig
import extractor.ServiceList
import free.tube.premium.dzapk.R
import free.tube.premium.mariodev.tuber.ptoapp.comment.add.AddCommentDialog
import free.tube.premium.mariodev.tuber.ptoapp.comment.edit.EditCommentDialog
import free.tube.premium.cydetro.tuber.ptoapp.comment.notification.NotificationCommentsViewModel
import free.tube.premium.cydetro.tuber.ptoapp.comment.notification.NotificationCommentsViewModel.Action
import app.comment.notification.CommentHeaderModel
import icepick.Icepick
import icepick.State
import androidx.lifecycle.LifecycleOwner
import app.list.ListHost
import event.EventObserver
import app.mvvm.page.BasePageFragment
import app.common.NavigationHelper
import app.selvotro.MultiItemAdapter
import app.comments.ui.ReplyAdapter
import textprovider.TextProvider

class NotificationCommentsFragment : BasePageFragment<NotificationCommentsViewModel>(),
    ListHost, TextProvider {

    /**
     * Binding of the list layout, fetched from the root view in onViewCreated; the lambda calls
     * unbind() on it.
     */
    private var binding: BaseListBinding by AutoClearedValue(
        BaseListBinding::class, this, true
    ) {
        unbind()
    }
    /**
     * Binding of the header row, inflated into the RecyclerView and bound to vm.header.
     */
    private var headerBinding: CommentBaseBinding by AutoClearedValue(
        CommentBaseBinding::class, this, true
    ) {
        unbind()
    }

    @State
    @JvmField
    var url: String? = null

    @State
    @JvmField
    var videoId: String? = null

    @State
    @JvmField
    var commentParams: String? = null

    /**
     * Last adapter the header was added to, so a rebind with the same adapter does not add the
     * header again.
     */
    private var adapter: MultiItemAdapter? = null

    fun getTrackingName(): String {

        return "comments"
    }

    /**
     * Delete-confirm dialog that is open now, if any; kept so it can be dismissed before a new one
     * opens or when the view goes away.
     */
    private var dialog: Dialog? = null

    private val dialogHelper by lazy { ReplyAdapter(this) }

    private val linearLayoutManager by lazy { LinearLayoutManager(requireContext()) }

    override fun getText(): CharSequence = getString(R.string.fu)

    override val layoutId: Int
        get() = R.layout.fragment_notification_comments

    override fun createDataBindingConfig(): DataBindingConfig = super<ListHost>.createDataBindingConfig()

    override fun createMainViewModel(): NotificationCommentsViewModel {
        // A null field becomes an empty string, so setParams always gets three non-null values.
        return getCurrentPageViewModel(NotificationCommentsViewModel::class.java).apply {
            setParams(INotificationNavHost.VideoParams(url ?: "", videoId ?: "", commentParams ?: ""))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restores the @State fields before super.onCreate, so base-class setup already sees the
        // saved url, videoId and commentParams.
        Icepick.restoreInstanceState(this, savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismisses the confirm dialog so it does not outlive the view it was opened from.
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
        // Fails with a NullPointerException if the layout was not inflated through data binding.
        binding = androidx.databinding.DataBindingUtil.getBinding(view)!!
        binding.recyclerView.layoutManager = layoutManager
        headerBinding = CommentHeaderModel.inflate(binding.recyclerView)
        vm.header.bind(headerBinding, viewLifecycleOwner)
        // Attaches the header whenever the list gets a new adapter after a rebind.
        binding
            .addOnRebindCallback(object : androidx.databinding.OnRebindCallback<ViewDataBinding?>() {
                override fun onBound(dataBinding: ViewDataBinding?) {
                    // Skips rebinds that arrive after the view is gone.
                    if (this@NotificationCommentsFragment.view == null) return
                    val adapter = (binding.recyclerView.adapter as? MultiItemAdapter) ?: return
                    // The header goes on only when the adapter instance changes, so each adapter
                    // gets it once.
                    if (this@NotificationCommentsFragment.adapter != adapter) {
                        this@NotificationCommentsFragment.adapter = adapter
                        attachHeader(adapter)
                    }
                }
            })
        observeViewModel(viewLifecycleOwner)
    }

    private fun attachHeader(adapter: MultiItemAdapter) {
        adapter
            .addHeaderView(headerBinding.getRoot())
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        vm
            .actionEvents
            .observe(lifecycleOwner, EventObserver<Action> {
                handleState(it)
            })

        vm
            .liveSnackbarEvents
            .observe(lifecycleOwner, EventObserver<Unit> {
                // Each snackbar event is handed straight back to the view model.
                vm.onSnackbarAction()
            })
    }

    private fun handleState(action: Action) {
        when (action) {
            is Action.HeaderInfoAction -> {
                // Opens the video with an empty title, a null argument and a transmit tagged
                // "notification_comments".
                NavigationHelper
                    .openVideoDetail(
                        requireActivity().supportFragmentManager,
                        ServiceList.YOUTUBE,
                        action.videoUrl,
                        "",
                        null,
                        ILanvoTixTransmitManager.createTransmit("notification_comments")
                    )
            }
            is Action.ShowReplyInputAction -> {
                // The cast fails unless the item is a BusinessCommentItem; the replies screen gets
                // a copy of it instead of the item itself.
                val replies = (action.item as BusinessCommentItem).copy()
                // Replacing the container with this fragment's own id puts the replies screen in
                // its place, and Back returns here through the back stack.
                parentFragmentManager
                    .beginTransaction()
                    .replace(
                        id,
                        NotificationRepliesFragment.newInstance(
                        action.videoUrl,
                            replies, action.showInput, vm.isSignedIn, action.infoThumbnail, action.infoText
                    ))
                    .addToBackStack(null)
                    .commit()
            }
            is Action.AvatarClickAction -> {
                val item = action.item
                // Avatars without a channel URL do nothing.
                if (item.channelUrl.isNotEmpty()) {
                    val transmit = ILanvoTixTransmitManager.createTransmit("comment")
                    IChannelComponent.goToChannel(
                        transmit,
                        item.channelId,
                        item.channelUrl,
                        item.channelName,
                        requireActivity().supportFragmentManager
                    )
                }
            }
            is Action.EditAction -> {
                // No dialog is shown when url is null.
                EditCommentDialog.newInstance(
                    url ?: return,
                    action.item,
                    action.content,
                    action.isEditing,
                    true
                ).show(childFragmentManager, null)
            }
            is Action.DeleteAction -> {
                // Closes any earlier confirm dialog, so only the newest one is tracked.
                dialog?.dismiss()
                dialog = dialogHelper.showConfirmDialog(action.action)
            }
            is Action.HighlightedReplyAction -> {
                openReplyDialog(action.comment, action.replyTo)
            }
            is Action.SignInRequiredAction -> {
                requireLogin()
            }
            else -> {

            }
        }
    }

    /**
     * Opens the add-comment dialog. The reply params come from replyTo when it is given and from
     * the parent comment otherwise, and the dialog is addressed to replyTo's author only when that
     * author is someone else.
     */
    private fun openReplyDialog(comment: IBusinessCommentItem, replyTo: IBusinessCommentItem?) {
        if (view == null) return
        val id = url ?: return
        val commentId = comment.id
        val params = replyTo?.replyParams ?: comment.replyParams
        // When the user is logged out, this opens the account screen and stops here.
        if (requireLogin()) return
        // A logged-in user who is still not signed in gets a toast instead of the dialog.
        if (!vm.isSignedIn) {
            toast(R.string.a13)
            return
        }
        // Replying to the top comment or to one's own reply gives null; replying to another user's
        // reply gives their name and channel id.
        val user = if (replyTo == null || replyTo.isMyComment) null else replyTo.channelName
        val channel = if (replyTo == null || replyTo.isMyComment) null else replyTo.channelId
        AddCommentDialog
            .newInstance(
                id,
                commentId,
                user,
                channel,
                params,
                true
            ).show(childFragmentManager, null)
    }

    /**
     * Returns false when the user is logged in. Otherwise it opens the account screen with a
     * bundle tagged with the tracking name "comments" and returns true.
     */
    private fun requireLogin() =
        if (vm.isLoggedIn()) false
        else
            IAccountComponent
            .goToAccount(
                requireActivity(),
                ILanvoTixTransmitManager.createBundle(getTrackingName())
            ).run { true }

    override val extraVariableIds: IntArray
        get() = intArrayOf(R.layout.mr)

    override val itemDecoration: RecyclerView.ItemDecoration?
        get() = null

    /**
     * The lazily made manager, so onViewCreated and the list host share one instance.
     */
    override val layoutManager: LinearLayoutManager
        get() = linearLayoutManager

    companion object Factory {
        @JvmStatic
        fun newInstance(
           params: INotificationNavHost.VideoParams
        ): NotificationCommentsFragment {
            // Setting the @State fields here lets Icepick save them, so they come back after
            // recreation.
            return NotificationCommentsFragment()
                .apply {
                    url = params.videoUrl
                    videoId = params.videoId
                    commentParams = params.params
                }
        }
    }
}
