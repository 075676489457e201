package share.ui

import app.ui.overlay.OverlayStateSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.MutableLiveData as w_2

/**
 * setupBottomSheet hands the behavior to onBottomSheetBehavior and uses getDismissState when the
 * sheet hides.
 */
interface BottomSheetHost : OverlayStateSource {
    fun getDismissState(): w_2<Boolean>
    fun onBottomSheetBehavior(behavior: BottomSheetBehavior<*>)
}
