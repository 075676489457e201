package app.comment.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.image.ViewRequestManagers
import app.ui.binding.CommentBaseBinding
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem
import comment.CommentItemBinder
import androidx.databinding.ObservableField

class CommentHeaderModel(val listener: Listener) {
    companion object {

        fun inflate(container: ViewGroup): CommentBaseBinding {
            val binding = CommentBaseBinding.inflate(LayoutInflater.from(container.context), container, false)
            ViewRequestManagers.bindParent(binding.root, container)
            return binding
        }
    }

    interface Listener {
        fun onHeaderClick()

        fun onReplyClick(comment: IBusinessCommentItem, reply: IBusinessCommentItem)
        fun onCommentClick(comment: IBusinessCommentItem)
    }

    val primaryText = MutableLiveData<String>()
    val secondaryText = MutableLiveData<String>()

    val commentLiveData = MutableLiveData<CommentItemBinder>()
    val visibleFlag = ObservableBoolean()
    val repliesLiveData = ObservableField<List<ReplyItemModel>>()

    /**
     * Starts as "" so the title is never null before the first comment arrives. A null comment
     * also maps back to "".
     */
    val titleLiveData: LiveData<String> = MediatorLiveData<String>().also {
        it.value = ""
        it.addSource(commentLiveData) { comment ->
            it.value = comment?.replyCountText ?: ""
        }
    }

    fun bindHeader(binding: CommentBaseBinding, lifecycleOwner: LifecycleOwner) {
        // Set visibility from the current value at once, since observe only delivers it when the
        // owner is at least STARTED, and a reused view would otherwise show its old state until
        // then.
        binding.vComment.root.isVisible = commentLiveData.value != null
        commentLiveData.observe(lifecycleOwner) { comment ->
            binding.vComment.root.isVisible = comment != null
            binding.vComment.bindComment(comment)
            // The header comment is bound at position 0 with no event listener. A null comment
            // only hides the view.
            comment?.bindItem(binding.vComment, 0, null)
            binding.vComment.executePendingBindings()
        }
    }

    fun bind(binding: CommentBaseBinding, lifecycleOwner: LifecycleOwner) {
        binding.lifecycleOwner = lifecycleOwner
        binding.setViewModel(this)
        // Only the first reply is passed on. A tap does nothing when there is no comment or it has
        // no replies.
        binding.rightPanel.setOnClickListener {
            commentLiveData.value?.item?.let { item ->
                item.replyComments.firstOrNull()?.let {
                    listener.onReplyClick(item, it)
                }
            }
        }
        binding.durationText.setOnClickListener {
            commentLiveData.value?.item?.let { item ->
                listener.onCommentClick(item)
            }
        }
        bindHeader(binding, lifecycleOwner)
    }
}
