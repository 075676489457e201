/*
 * Model for a comment header row that holds its click listener and LiveData for the avatar and
 * title. inflate creates the binding without attaching it, and links its root to the container
 * through ViewRequestManagers. bindBinding then sets the lifecycle owner and this model as the
 * binding item.
 */
package comment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.ui.binding.CommentHeaderBinding
import app.image.ViewRequestManagers

class CommentHeaderModel(
    val listener: HeaderListener,
    val userAvatar: MutableLiveData<String> = MutableLiveData<String>(),
    val titleResId: MutableLiveData<Int?> = MutableLiveData<Int?>()
) {

    companion object {
        fun inflate(container: ViewGroup): CommentHeaderBinding {
            val binding =
                CommentHeaderBinding.inflate(LayoutInflater.from(container.context), container, false)
            ViewRequestManagers.bindParent(binding.root, container)
            return binding
        }
    }

    fun bindBinding(binding: CommentHeaderBinding, lifecycleOwner: LifecycleOwner) {
        // Without a lifecycle owner, the binding would not observe later userAvatar or titleResId
        // changes.
        binding.setLifecycleOwner(lifecycleOwner)
        binding.setItem(this)
    }

    interface HeaderListener {
        fun onHeaderClick()
    }
}
