package free.tube.premium.mariodev.tuber.ptoapp.comment.add

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.comment.CommentViewModel
import free.tube.premium.dzapk.R

/**
 * The input sheet for a new comment or a reply: the text goes through [CommentViewModel]
 * (posted to the video's or the short's comments, or to a notification's thread); a posted
 * comment closes the sheet, an unsent text stays as the draft of its target.
 */
class AddCommentDialog : DialogFragment() {
    val vm: CommentViewModel by lazy { ViewModelProvider(this)[CommentViewModel::class.java] }
    lateinit var input: EditText
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        vm.initialize(
            args.getString("url")!!, args.getString("commentId"), args.getString("replyToId"),
            args.getString("params").orEmpty(), args.getString("commentId") == null,
            args.getBoolean("fromNotifications"), args.getBoolean("isShorts")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val replyTo = requireArguments().getString("replyToName")
        input = EditText(context).apply {
            setHint(R.string.b7)
            // A reply to someone starts with their name; otherwise the saved draft comes back.
            setText(vm.buildPreviewText().ifEmpty { replyTo?.let { "@$it " } ?: "" })
            setSelection(text.length)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val send = TextView(context).apply {
            setText(android.R.string.ok)
            setPadding(24, 24, 24, 24)
            setOnClickListener { vm.postCustomComment(input.text.toString(), replyTo != null) }
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(input)
            addView(send)
        }
        vm.messageEvents.observe(this) { event -> event.getContentIfNotHandled()?.let { dismissAllowingStateLoss() } }
        return Dialog(context).apply {
            setContentView(row)
            window?.setGravity(Gravity.BOTTOM)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Keeps what was typed as the draft (cleared once posted).
        if (::input.isInitialized) vm.postComment(input.text)
        super.onDismiss(dialog)
    }

    companion object {
        /** A new comment on the video at [url] ([params]: the list's add params). */
        @JvmStatic
        fun newInstance(url: String, params: String, fromNotifications: Boolean, isShorts: Boolean) =
            of(url, null, null, null, params, fromNotifications, isShorts)

        /** A reply in a notification's thread under comment [commentId]. */
        @JvmStatic
        fun newInstance(url: String, commentId: String, replyToName: String?, replyToChannelId: String?, params: String, fromNotifications: Boolean) =
            of(url, commentId, replyToName, replyToChannelId, params, fromNotifications, false)

        /** A reply under comment [commentId], addressed to [replyToName] when it is someone else's. */
        @JvmStatic
        fun newReplyInstance(
            url: String, commentId: String, replyToName: String?, replyToChannelId: String?, params: String,
            fromNotifications: Boolean, isShorts: Boolean
        ) = of(url, commentId, replyToName, replyToChannelId, params, fromNotifications, isShorts)

        private fun of(
            url: String, commentId: String?, replyToName: String?, replyToId: String?, params: String,
            fromNotifications: Boolean, isShorts: Boolean
        ) = AddCommentDialog().apply {
            arguments = bundleOf(
                "url" to url, "commentId" to commentId, "replyToName" to replyToName, "replyToId" to replyToId,
                "params" to params, "fromNotifications" to fromNotifications, "isShorts" to isShorts
            )
        }
    }
}
