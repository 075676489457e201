/*
 * RecyclerView extension that reports scroll starts and stops of a list to the floating-ball bus.
 */
package app.floatingball2

import ad.scene.Scene
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.bindSlideTracking(scene: Scene, tabName: MainTab) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Sends true while dragging or settling and false once idle; tryEmit is used because
            // this callback cannot suspend.
            FloatingBallBus.getFlow().tryEmit(SlideFloatingBallAction(scene.sceneName, tabName, newState != RecyclerView.SCROLL_STATE_IDLE))
        }
    })
}
