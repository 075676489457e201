package ui.home.toolbar

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.ixvonex.module.toolbar_business.home.real.IHomeToolbarStyleProvider

/**
 * Contract for a home toolbar controller. It handles toolbar clicks with a FragmentManager and
 * exposes a shield-search LiveData. Its style provider defaults to the nullable shared
 * IHomeToolbarStyleProvider.
 */
interface HomeToolbarStyleController {

    fun onToolbarClick(
        toolbar: View, fragmentManager: FragmentManager
    )

    fun getStyleProvider(): IHomeToolbarStyleProvider? = IHomeToolbarStyleProvider.styleProvider

    fun getShieldSearch(): LiveData<Boolean>
}
