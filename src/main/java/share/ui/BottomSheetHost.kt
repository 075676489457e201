/*
 * Contract for a bottom-sheet host: it receives the sheet's behavior and a dismiss LiveData that
 * is set to true when the sheet is hidden.
 */
package share.ui

import app.ui.overlay.OverlayStateSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.lifecycle.MutableLiveData

interface BottomSheetHost : OverlayStateSource {
    fun getDismissState(): MutableLiveData<Boolean>
    fun onBottomSheetBehavior(behavior: BottomSheetBehavior<*>)
}
