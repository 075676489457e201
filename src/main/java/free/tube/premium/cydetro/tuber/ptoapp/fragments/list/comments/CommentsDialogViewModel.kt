/*
 * View model for the comments dialog overlay. It exposes visibility, enabled state, fragment
 * arguments, fragment class and title as observable fields. It hands visible to the overlay as its
 * dismiss source and enabled as its cancel source.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.list.comments

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvonex.base_impl.mvvm.PageViewModel
import free.tube.premium.mariodev.tuber.ptoapp.comment.ui.CommentsFragment
import lifecycle.ObservableField
import app.ui.overlay.OverlayStateSource

class CommentsDialogViewModel : PageViewModel(), OverlayStateSource {

    val visible = ObservableField<Boolean>(false)
    val enabled = ObservableField<Boolean>(false)

    val arguments = ObservableField<Bundle>()
    val fragmentClass = ObservableField<Class<out Fragment>>()

    val title = ObservableField<String>()

    override fun observeDismiss(): ObservableField<Boolean> {
        return visible
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return enabled
    }

    init {
        // Preselects CommentsFragment as the fragment the dialog hosts. Setting arguments and
        // title is left to the caller.
        fragmentClass.set(CommentsFragment::class.java)
    }

    override fun onFirstCreate() {

    }
}
