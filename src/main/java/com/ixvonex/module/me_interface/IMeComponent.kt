/*
 * Declares the Me module's entry points for other modules: opening its page, its tab fragment
 * class, a shared count flow, and opening the terms, security, privacy and arbitrary address
 * pages. The companion object implements the same interface and forwards every call to an
 * implementation loaded through loadService. Callers can therefore write IMeComponent.openUrl(...)
 * without holding an instance.
 */
package com.ixvonex.module.me_interface

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.flow.MutableStateFlow
import app.service.loadService

interface IMeComponent : IKeepAutoService {

    companion object : IMeComponent {
        /**
         * Resolved once, when the companion is first initialised, and reused by every forwarding
         * member below.
         */
        private val component: IMeComponent = loadService(IMeComponent::class.java)

        private val meComponent: IMeComponent
            get() = component

        override fun goToMe(context: Context?, bundle: Bundle) {
            meComponent.goToMe(context, bundle)
        }

        override val meTabClass: Class<out Fragment>
            get() = meComponent.meTabClass

        override val meNumFlow: MutableStateFlow<Int>
            get() = meComponent.meNumFlow

        override fun openServiceTerms(context: Context?) {
            meComponent.openServiceTerms(context)
        }

        override fun openSecurityStatement(context: Context?) {
            meComponent.openSecurityStatement(context)
        }

        override fun openPrivacyPolicy(context: Context?) {
            meComponent.openPrivacyPolicy(context)
        }

        override fun openUrl(context: Context, url: String) {
            meComponent.openUrl(context, url)
        }

        override fun isSupportOpenSecurity(): Boolean {
            return meComponent.isSupportOpenSecurity()
        }
    }

    fun goToMe(context: Context?, bundle: Bundle)


    /**
     * 获取 我的 Tab
     *
     */
    val meTabClass: Class< out Fragment>

    /**
     * A mutable flow shared by all callers, so any module holding it can change the value the
     * others observe.
     */
    val    meNumFlow : MutableStateFlow<Int>


    fun openServiceTerms(context: Context?)


    fun openSecurityStatement(context: Context?)


    fun openPrivacyPolicy(context: Context?)


    fun openUrl(context: Context,url:String)

    fun isSupportOpenSecurity(): Boolean
}
