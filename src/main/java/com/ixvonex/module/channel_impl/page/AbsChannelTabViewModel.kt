/*
 * Base view model for one channel tab page that loads data for the selected tab and toggles
 * channel subscriptions. Once first created it watches the login cookie, and each emission resets
 * the current tab to the starting tab and calls the subclass's requestData; changeSort instead
 * switches the current tab and reloads. tabEntity must be assigned before the first cookie
 * emission, because both tab properties are lateinit.
 */
package com.ixvonex.module.channel_impl.page

import android.content.Context
import android.os.Bundle
import app.analytics3.toTransmitFromBundle
import channel.items2.ChannelTabWrapper
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.channel_impl.ChannelEventListener
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope as viewModelCoroutineScope
import livedata.LiveDataBinder
import logging.Logger
import login.verifyLoginFromViewModel

abstract class AbsChannelTabViewModel: PageViewModel(),
    ChannelEventListener {

    /**
     * Tab that requestData should load; it starts as tabEntity and is replaced by changeSort.
     */
    lateinit var currentTabEntity: ChannelTabWrapper
    lateinit var tabEntity: ChannelTabWrapper

    abstract val from: String

    /**
     * Built on first access from the bundle's transmit if present, else a new one tagged
     * "channel_unknown"; in both cases from is overwritten with the subclass value.
     */
    val transmit: ILanvoTixTransmit by lazy {
        val t = bundle.value?.toTransmitFromBundle()
            ?: ILanvoTixTransmitManager.createTransmit("channel_unknown")
        t.apply { from = this@AbsChannelTabViewModel.from }
    }

    abstract fun requestData()

    override fun onFirstCreate() {
        // Runs initRequest on every login cookie emission, so a login change reloads from the
        // starting tab.
        LiveDataBinder.bind(monitor,IAccountComponent.loginCookieLiveData){
            Logger.tag("account").log("AbsChannelTabViewModel: getLoginCookieLiveData onEach: $it")
            initRequest()
        }
    }

    override fun interruptEvent() = false

    private fun initRequest(){
        currentTabEntity = tabEntity
        requestData()
    }

    /**
     * 变换Tab
     */
    override fun changeSort(sort: ChannelTabWrapper) {
        currentTabEntity = sort
        requestData()
    }

    override fun changeSubscription(
        context: Context,
        channel: IBusinessChannel,
        position: Int,
        transmit: ILanvoTixTransmit
    ) {
        verifyLoginFromViewModel(context) {
            bundle { Bundle().apply { putSerializable("data_buried_point_params",transmit) } }
            result {
                // A true result stops here; only a false result goes on to toggle.
                if (it) return@result
                viewModelCoroutineScope.launch {
                    ISubscriptionComponent.toggleSubscribeChannel(
                        channel.id,
                        channel.haveSubscribed,
                        if (channel.haveSubscribed) channel.unsubscribeParam else channel.subscribeParam,
                        transmit,
                        this@AbsChannelTabViewModel.javaClass.name
                    )
                }
            }
        }
    }
}
