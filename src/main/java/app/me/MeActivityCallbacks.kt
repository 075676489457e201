/*
 * On first activity creation, starts forwarding the notification count to the me component's
 * number flow. While the first-show flag is set, a zero count is sent as -1.
 */
package app.me

import android.app.Activity
import android.os.Bundle
import app.notification.NotificationCounter
import com.ixvonex.module.me_interface.IMeComponent
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import lifecycle.activity.FirstActivityCallback
import me.FirstShowMeTabState

class MeActivityCallbacks : FirstActivityCallback {
    override val key: String = "me"
    override val callbackName: String get() = key
    override fun onFirstCreate(activity: Activity, savedInstanceState: Bundle?) {
        // 首次展示“我”tab 且通知数量为0 时发送 -1
        NotificationCounter.countStateFlow
            .map {
                // The flag is read again for each count, for example: a count of 0 with the flag
                // set emits -1, and a count of 3 emits 3.
                if (FirstShowMeTabState.firstShowMeTab && it == 0) {
                    -1
                } else {
                    it
                }
            }
            .onEach { IMeComponent.meNumFlow.emit(it) }.launchIn(GlobalScope)
    }

    override fun onRecreate(activity: Activity, savedInstanceState: Bundle?) {
    }
}
