/*
 * View model for the shorts description overlay. It hands visible to the overlay as its dismiss
 * source and enabled as its cancel source, and both start false.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import com.ixvonex.base_impl.mvvm.PageViewModel
import lifecycle.ObservableField
import app.ui.overlay.OverlayStateSource

class ShortsDescriptionViewModel : PageViewModel(), OverlayStateSource {

    val visible = ObservableField<Boolean>(false)
    val enabled = ObservableField<Boolean>(false)

    override fun observeDismiss(): ObservableField<Boolean> {
        return visible
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return enabled
    }
}
