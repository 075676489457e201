package free.tube.premium.mariodev.tuber.ptoapp.comment.edit

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.comment.edit.CommentEditViewModel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import comment.CommentContent

/**
 * The input sheet that edits one of the user's own comments or replies through
 * [CommentEditViewModel]; a saved edit closes the sheet.
 */
class EditCommentDialog : DialogFragment() {
    val vm: CommentEditViewModel by lazy { ViewModelProvider(this)[CommentEditViewModel::class.java] }
    lateinit var input: EditText
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        vm.initParams(
            args.getString("url")!!, args.getString("commentId")!!, args.getString("params").orEmpty(),
            args.getBoolean("isComment"), args.getBoolean("fromNotifications"), args.getBoolean("isShorts")
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        input = EditText(context).apply {
            setText(requireArguments().getString("text"))
            setSelection(text.length)
            layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        val save = TextView(context).apply {
            setText(android.R.string.ok)
            setPadding(24, 24, 24, 24)
            setOnClickListener { vm.submitComment(input.text.toString()) }
        }
        vm.successEvent.observe(this) { event -> event.getContentIfNotHandled()?.let { dismissAllowingStateLoss() } }
        return Dialog(context).apply {
            setContentView(LinearLayout(context).apply { addView(input); addView(save) })
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        /** Edits [item] of the video at [url], starting from its [content]. */
        @JvmStatic
        fun newInstance(
            url: String, item: IBusinessCommentItem, content: CommentContent, isComment: Boolean,
            fromNotifications: Boolean, isShorts: Boolean = false
        ) = EditCommentDialog().apply {
            arguments = bundleOf(
                "url" to url, "commentId" to item.id, "params" to item.updateParams,
                "text" to content.segments.joinToString("") { it.text }, "isComment" to isComment,
                "fromNotifications" to fromNotifications, "isShorts" to isShorts
            )
        }
    }
}
