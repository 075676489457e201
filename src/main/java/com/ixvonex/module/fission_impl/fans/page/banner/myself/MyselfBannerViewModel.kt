/*
 * Chooses which banner Fragment class the page shows: LifetimeBannerFragment for ForeverFans
 * members and MelraRenPage for everyone else. onCreate sets the class once, then collects the
 * member-change channel through BannerFlow. BannerFlow works the class out again on every event
 * and writes fragmentClass only when the result differs.
 */
package com.ixvonex.module.fission_impl.fans.page.banner.myself

import androidx.fragment.app.Fragment
import app.fans.privilege.FansLevel
import app.lifetime.LifetimeBannerFragment
import app.melraren.MelraRenPage
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.member_interface.IMemberComponents
import fans2.FansManager
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

@Suppress("DEPRECATION_ERROR")
class MyselfBannerViewModel : PageViewModel() {

    val fragmentClass = MutableLiveData<Class<out Fragment>>()

    /**
     * Wraps the upstream flow so that each Unit it emits first updates model.fragmentClass and is
     * then passed on unchanged to the downstream collector.
     */
    class BannerFlow(private val flow: Flow<Unit>, private val model: MyselfBannerViewModel) :
        Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            flow.collect(BannerCollector(collector, model))
        }

        private class BannerCollector(
            private val collector: FlowCollector<Unit>,
            private val model: MyselfBannerViewModel
        ) : FlowCollector<Unit> {
            override suspend fun emit(value: Unit) {
                val type = if (IMemberComponents.getMemberType() == FansLevel.ForeverFans) {
                    LifetimeBannerFragment::class.java
                } else {
                    MelraRenPage::class.java
                }
                // Skips the write when the class is unchanged. For example, a member change that
                // keeps a non-ForeverFans member on MelraRenPage leaves fragmentClass untouched.
                if (type!=model.fragmentClass.value){
                    model.fragmentClass.value = type
                }
                collector.emit(value)
            }
        }
    }
    override fun onCreate() {
        // The first choice is made directly here because the channel-driven path only reacts to
        // change events sent after it subscribes.
        fragmentClass.value = (if (IMemberComponents.getMemberType() == FansLevel.ForeverFans) {
            LifetimeBannerFragment::class.java
        } else {
            MelraRenPage::class.java
        })
        FansManager.checkActivation()
        // flowOn(Dispatchers.Main) keeps BannerFlow's emit, and so its LiveData write, on the main
        // thread. launchIn ties the collection to viewModelScope, so it stops when the view model
        // is cleared.
        BannerFlow(IMemberComponents.getMemberChangeBroadcastChannel().asFlow(), this)
            .flowOn(Dispatchers.Main)
            .launchIn(this.viewModelScope)
    }
}
