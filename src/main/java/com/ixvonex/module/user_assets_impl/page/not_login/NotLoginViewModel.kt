/*
 * Backs the signed-out library page: taps route to the account screen or the security statement,
 * and the nested toolbar delegate turns toolbar taps into search launches and reports whether
 * search is shielded.
 */
package com.ixvonex.module.user_assets_impl.page.not_login

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.ext.getAppCompatActivity
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.me_interface.IMeComponent
import com.ixvonex.module.risk_interface.IShieldSearch
import com.ixvonex.module.search_interface.ISearchEntranceClassProvider
import kotlinx.coroutines.Dispatchers
import res.LoginFlags
import ad.scene.Scene
import ui.home.toolbar.HomeToolbarStyleController

class NotLoginViewModel : PageViewModel() {
    val toolbarDelegate: HomeToolbarStyleController = ToolbarDelegate()
    val loginFlag: Boolean? = LoginFlags.defaultLoginFlag
    /**
     * The bundle is built from the fixed "library_tab" key, unlike the user assets page, which
     * uses the Library scene name.
     */
    fun onLoginClick(view: View) {
        IAccountComponent.goToAccount(
            view.context,
            ILanvoTixTransmitManager.createBundle("library_tab")
        )
    }

    fun onSecurityStatementClick(view: View) {
        IMeComponent.openSecurityStatement(view.context.getAppCompatActivity())
    }
    class ToolbarDelegate : HomeToolbarStyleController {

        /**
         * Built once per delegate from the Library scene; each toolbar tap hands search a
         * cloneAll() result instead of this field itself.
         */
        val transmit: ILanvoTixTransmit =
            ILanvoTixTransmitManager.createTransmit(Scene.Library.sceneName)

        override fun onToolbarClick(view: View, fragmentManager: FragmentManager) {
            ISearchEntranceClassProvider.gotoSearch(
                transmit = transmit.cloneAll()
            )
        }

        /**
         * Converted to LiveData on the main dispatcher once, so every getShieldSearch call returns
         * the same instance.
         */
        private val shieldSearch: LiveData<Boolean> = IShieldSearch.getShieldSearch().asLiveData(
            context = Dispatchers.Main
        )

        override fun getShieldSearch() = shieldSearch
    }
}
