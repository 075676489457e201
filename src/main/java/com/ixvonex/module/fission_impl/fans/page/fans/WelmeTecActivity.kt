/*
 * Opens and hosts the fan privilege screen. start builds an explicit intent carrying the transmit
 * bundle, the activity binds its layout to WelmeTecViewModel, and onPageCreate fills five layout
 * containers with fragments in one transaction.
 */
package com.ixvonex.module.fission_impl.fans.page.fans

import android.content.Context
import android.content.Intent
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import ad.scene.ActivityContract
import databinding.DataBindingConfig
import app.ext.getActivity
import app.fans.page.WelmeTecFragment as FansPrivilegeExtraFragment
import app.fans4.WelmeTecFragment
import app.fans.page2.WelmeTecPage
import res.BindingVariables
import res.LayoutIds
import res.ViewIds
import fans.privilege.WelmeTecFragment as FansPrivilegeRootPage
import welmetec.WelmeTecFragment as FansPrivilegeSectionFragment

class WelmeTecActivity : MVVMActivity<WelmeTecViewModel>(), ActivityContract {

    companion object {
        /**
         * Opens the page from any context. The refer value goes into the extras through
         * ILanvoTixTransmitManager.createBundle so the page's analytics can carry where it was
         * opened from.
         */
        fun start(context: Context, refer: String) {
            val intent = Intent(context, WelmeTecActivity::class.java).apply {
                putExtras(ILanvoTixTransmitManager.createBundle(refer))
                // started from a non-activity context, so it needs its own task
                if (context.getActivity() == null) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }
    }

    override fun createDataBindingConfig() =
        DataBindingConfig(LayoutIds.a_fans_privilege, BindingVariables.vm)

    override fun createMainViewModel() =
        getCurrentPageViewModel(WelmeTecViewModel::class.java)

    override fun onPageCreate() {
        // All five replacements are queued on one transaction and applied together by commit(),
        // which runs asynchronously, so the fragments are not attached yet when onPageCreate
        // returns; replace also removes whatever fragment a container already holds.
        supportFragmentManager.beginTransaction().apply {
            // FansPrivilegeRootPage, FansPrivilegeSectionFragment and FansPrivilegeExtraFragment
            // are import aliases, needed because those classes share the simple name
            // WelmeTecFragment with the one used for the third container.
            replace(ViewIds.fans_privilege_container, FansPrivilegeRootPage())
            replace(ViewIds.fans_privilege_container_2, WelmeTecPage())
            replace(ViewIds.fans_privilege_container_3, WelmeTecFragment())
            replace(ViewIds.fans_privilege_container_4, FansPrivilegeSectionFragment())
            replace(ViewIds.fans_privilege_container_5, FansPrivilegeExtraFragment())
        }.commit()
    }
}
