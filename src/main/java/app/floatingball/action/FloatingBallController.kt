/*
 * Shows at most one floating ball at a time inside a host FrameLayout for the fragment's current
 * tab. Ball lists from the manager and close or slide events from the bus become actions on a
 * private event flow, which is collected on the main thread. That collector rebuilds a small load
 * queue and calls loadNextBall. loadNextBall replaces the ball views, waits out cooldown and
 * display delay, then hands the view to a matching loader. The loader's callback reports close and
 * error results back through the bus or the event flow, and the host's entity tag records which
 * ball is shown.
 */
package app.floatingball.action

import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import analytics.floatingball.FloatingBallTracker
import app.floatball.FloatingBallEntity
import app.floatball2.floatingBallLog
import app.floatingball.FloatingBallCache
import app.floatingball2.CloseFloatingBallAction
import app.floatingball2.FloatingBallBus
import app.floatingball2.MainTab
import app.floatingball2.SlideFloatingBallAction
import app.floatingball2.TabProvider
import app.text.getDimensionPixels
import app.text.intDpToPx
import com.welvera.module.video_detail_interface.IVideoDetailBottomSheet
import com.ixvonex.modulle.floating_ball_impl.FloatingBallLayout
import com.ixvonex.modulle.floating_ball_interface.ILoadFloatingBall
import floatingball.FloatingBallManager
import floatingball.filter.FloatingBallFilter
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.Queue
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lifecycle.scopeOf
import free.tube.premium.dzapk.R

class FloatingBallController(
    private val fragment: Fragment,
    private val fbf: TabProvider,
    private val hostView: FrameLayout
) {
    private var layers: ILoadFloatingBall? = null
    /**
     * Replay 4 plus 8 extra slots with DROP_OLDEST means emit never suspends and tryEmit from the
     * callback always succeeds; the oldest actions are lost under bursts.
     */
    private val eventFlow = MutableSharedFlow<FloatingBallAction>(4, 8, BufferOverflow.DROP_OLDEST)
    private var floatingBalls: List<FloatingBallEntity> = emptyList()
    /**
     * Holds up to three copies of a single chosen ball, one per load attempt; rebuilt only by
     * enqueueBalls.
     */
    private val loadQueue: Queue<FloatingBallEntity> = LinkedList()

    /**
     * Starts all collectors in the fragment's scope, so they stop with it; must run before any
     * ball can load.
     */
    fun onCreate() {
        FloatingBallManager.dataFlow.onEach { (from, balls) ->
            eventFlow.emit(RefreshFloatingBallAction(from, balls.orEmpty()))
        }.flowOn(Dispatchers.Default).launchIn(fragment.scopeOf())

        FloatingBallBus.getFlow().onEach { action ->
            when (action) {
                is CloseFloatingBallAction -> {
                    // Closes arrive through the bus so they can be matched against the ball
                    // currently shown.
                    eventFlow.emit(
                        TryLoadNextFloatingBallAction(
                            from = action.getFrom(),
                            closeId = action.getId()
                        )
                    )
                }
                is SlideFloatingBallAction -> {
                    // Slide events from other tabs are ignored; sliding hides the full ball (show
                    // = false).
                    if (action.getTabName() == fbf.getTab()) {
                        eventFlow.emit(
                            ControlVisibilityLoadFloatingBallAction(
                                from = action.getFrom(),
                                show = action.isSlide().not()
                            )
                        )
                    }
                }
            }

        }.flowOn(Dispatchers.Default).launchIn(fragment.scopeOf())

        eventFlow.onEach { action ->
            val currentBall = (hostView.getTag(R.id.floating_ball_entity) as? FloatingBallEntity)?.id
            when (action) {
                is RefreshFloatingBallAction -> {
                    floatingBalls = action.list.toList()
                    enqueueBalls(floatingBalls)
                    val first = loadQueue.peek()
                    // A new list only interrupts the display when its best ball differs from the
                    // one already shown.
                    if (currentBall != first?.id) {
                        loadNextBall()
                    }
                }
                is TryLoadNextFloatingBallAction -> {
                    // Stale closes or errors for a ball that is no longer shown are dropped.
                    if (currentBall == action.closeId) {
                        if (action.from == "load_fail") {
                            floatingBalls = floatingBalls.filter { it.id != action.closeId }
                            enqueueBalls(floatingBalls)
                        }
                        enqueueBalls(floatingBalls)
                        loadNextBall()
                    }
                }
                is TryLoadNextCountFloatingBallAction -> {
                    // Retryable failures consume the remaining copies first; only when all
                    // attempts are used is the failed ball removed from the list before choosing
                    // again.
                    if (loadQueue.isEmpty()) {
                        floatingBalls = floatingBalls.filter { it.id != action.failId }
                        enqueueBalls(floatingBalls)
                    }
                    loadNextBall()
                }
                is ControlVisibilityLoadFloatingBallAction -> {
                    // Only slidable balls toggle between the full view and the half view at the
                    // right edge.
                    val curBall = hostView.getTag(R.id.floating_ball_entity) as? FloatingBallEntity ?: return@onEach
                    if (!curBall.isSlidable) return@onEach
                    val fragmentTab = curBall.id
                    val floatingBallView = hostView.findViewById<View>(R.id.floating_ball) ?: return@onEach
                    val halfFloatingBallView = hostView.findViewById<View>(R.id.slide_floating_ball) ?: return@onEach

                    // Acts only when exactly one of the two views is visible, so a repeated event
                    // in the same direction does nothing.
                    if (floatingBallView.isVisible == halfFloatingBallView.isVisible) return@onEach
                    if (action.show) {
                        floatingBallView.visibility = View.VISIBLE
                        halfFloatingBallView.visibility = View.GONE
                    } else {
                        floatingBallView.visibility = View.GONE
                        halfFloatingBallView.visibility = View.VISIBLE

                        // A saved position, keyed by ball id and tab, supplies the half view's top
                        // offset; its second value is used as the y.
                        val p = FloatingBallCache.getSlidingPosition(fragmentTab, fbf.getTab())
                        val floatingBallParams = floatingBallView.layoutParams as FrameLayout.LayoutParams
                        val halfFloatingBallParams = halfFloatingBallView.layoutParams as FrameLayout.LayoutParams

                        // Snapshot of gravity and margins, compared after the update to skip
                        // reassigning unchanged params, which would request a new layout.
                        val oldParams =
                            "${halfFloatingBallParams.gravity}#${halfFloatingBallParams.leftMargin}$${halfFloatingBallParams.topMargin}"

                        if (p == null) {
                            // With no saved position, the half view keeps the full ball's vertical
                            // gravity but is pinned to the right.
                            halfFloatingBallParams.gravity =
                                (floatingBallParams.gravity and Gravity.VERTICAL_GRAVITY_MASK) or Gravity.RIGHT
                        } else {
                            halfFloatingBallParams.gravity = Gravity.RIGHT or Gravity.TOP
                            halfFloatingBallParams.setMargins(0, p.second, 0, 0)
                        }
                        val newParams =
                            "${halfFloatingBallParams.gravity}#${halfFloatingBallParams.leftMargin}$${halfFloatingBallParams.topMargin}"

                        if (oldParams != newParams) {
                            halfFloatingBallView.layoutParams = halfFloatingBallParams
                        }
                    }
                }
            }
        }.flowOn(Dispatchers.Main).launchIn(fragment.scopeOf())

        // Only emissions equal to 4, and only outside the VideoDetail tab, trigger the bounds
        // check below.
        IVideoDetailBottomSheet.bottomSheetFlow.filter {
            fbf.getTab() != MainTab.VideoDetail
        }.filter {
            it == 4
        }.onEach {

            if (fbf.getTab() == MainTab.VideoDetail) return@onEach

            val fbc = hostView.findViewById<FrameLayout>(R.id.floating_ball) ?: return@onEach
            val x = fbc.left
            val y = fbc.top
            // Clamps the ball back inside the host; for example host width 1080, ball width 200
            // and left 950 gives newX 880. max(0, …) keeps the range valid when the ball is larger
            // than the host.
            val newX = x.coerceIn(0, max(0, hostView.width - fbc.width))
            val newY = y.coerceIn(
                0,
                max(0, hostView.height - fbc.height - getDimensionPixels(R.dimen.floating_ball_bottom_offset))
            )
            // Nothing moves if the ball already fits.
            if (x == newX && y == newY) return@onEach
            (fbc.layoutParams as FrameLayout.LayoutParams).apply {
                // Switches to absolute top-left margins so the clamped x and y take effect
                // whatever gravity was set before.
                gravity = Gravity.LEFT or Gravity.TOP
                setMargins(newX, newY, 0, 0)
            }.run {
                fbc.layoutParams = this
            }
        }.flowOn(Dispatchers.Main).launchIn(fragment.scopeOf())
    }

    /**
     * Always clears the previous ball first, so an empty queue leaves nothing on screen.
     */
    suspend fun loadNextBall() {
        removeFloatingViews()

        val entity = this.loadQueue.poll() ?: return
        // 计算展示间隔，取三者中最大的值
        val time = maxOf(
            entity.coolingTime * 1000L + FloatingBallCache.getCloseTime(entity.id) - System.currentTimeMillis(),
            0L,
            entity.delayDisplay.toLong() * 1000 + FloatingBallManager.lastLoadTime - SystemClock.elapsedRealtime()
        )

        "${entity.id}#${entity.title}".floatingBallLog("delayLoad:$time")
        delay(time)

        // The queue starts with three copies, so after the first poll two remain ("first") and
        // later polls leave fewer than two ("retry").
        val retry = this.loadQueue.size < 2
        this.hostView.setTag(R.id.floating_ball_entity, entity)

        val msgTracker = FloatingBallTracker(fbf.getTab(), entity, if (retry) "retry" else "first")
        msgTracker.trackStart()

        // Picks the first registered loader that accepts the jump mode; first throws if none does.
        val layer = ILoadFloatingBall.loaders.first { it.mateJumpType(entity.jumpMode) }
        val p = FloatingBallCache.getSlidingPosition(entity.id, fbf.getTab())

        val w = clampSize(entity.width).intDpToPx()
        val h = clampSize(entity.height).intDpToPx()
        val frameLayout = FloatingBallLayout(hostView.context, entity.id, fbf.getTab())

        // Stays invisible until the loader calls onDismiss, which shows it.
        frameLayout.visibility = View.INVISIBLE
        val params = FrameLayout.LayoutParams(w, h)
        frameLayout.id = R.id.floating_ball
        // No saved position: place 1 is top-left, 2 bottom-left, 4 top-right, anything else
        // bottom-right, each inset 12 dp from the side and 48 dp vertically.
        if (p == null) {
            when (entity.place) {
                1 -> {
                    params.gravity = Gravity.LEFT or Gravity.TOP
                    params.setMargins(12.intDpToPx(), 48.intDpToPx(), 0, 0)
                }
                2 -> {
                    params.gravity = Gravity.LEFT or Gravity.BOTTOM
                    params.setMargins(12.intDpToPx(), 0, 0, 48.intDpToPx())
                }
                4 -> {
                    params.gravity = Gravity.RIGHT or Gravity.TOP
                    params.setMargins(0, 48.intDpToPx(), 12.intDpToPx(), 0)
                }
                else -> {
                    params.gravity = Gravity.RIGHT or Gravity.BOTTOM
                    params.setMargins(0, 0, 12.intDpToPx(), 48.intDpToPx())
                }
            }
        } else {
            // A saved position is applied as left and top margins, with gravity left unset.
            params.setMargins(p.first, p.second, 0, 0)
        }

        frameLayout.layoutParams = params

        frameLayout.bringToFront()

        // The half view is added hidden beside each ball; the slide handler looks it up by id.
        val slideFloatBall = LayoutInflater.from(hostView.context).inflate(
            R.layout.slide_floating_ball,
            null
        )
        slideFloatBall.visibility = View.GONE
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        lp.gravity = Gravity.RIGHT
        slideFloatBall.layoutParams = lp

        val layerView = LayoutInflater.from(hostView.context).inflate(layer.getFloatingBallLayout(), null)
        layerView.layoutParams = FrameLayout.LayoutParams(w, h)

        hostView.addView(frameLayout)
        hostView.addView(slideFloatBall)
        frameLayout.addView(layerView)
        val callback =
            FloatingBallCallback(this, msgTracker, entity, frameLayout)
        layer.loadFloatingBall(layerView, entity, callback)

        // Kept so resume and removal can be forwarded to the active loader.
        this.layers = layer
    }

    class FloatingBallCallback(
        controller: FloatingBallController,
        private val msgTracker: FloatingBallTracker,
        private val entity: FloatingBallEntity,
        private val container: FloatingBallLayout
    ) : app.floatingball2.FloatingBallCallback {
        private val controllerRef = WeakReference(controller)
        override fun onClose(recordCloseTime: Boolean) {
            if (recordCloseTime) {
                // Recording the close time starts the ball's cooldown, which both enqueueBalls and
                // loadNextBall read.
                FloatingBallCache.recordCloseTime(entity.id)
            }
            msgTracker.trackClose()

            // If the controller is gone the close is still tracked, but no next ball is requested.
            controllerRef.get()?.let {
                it.fbf.getTab().getTabName().let { tab ->
                    FloatingBallBus.getFlow().tryEmit(
                        CloseFloatingBallAction(
                            from = tab,
                            id = entity.id
                        )
                    )
                }

            }
        }

        override fun onShow() {
            msgTracker.trackDone()
        }

        override fun onError(errorMsg: String, retry: Boolean) {
            msgTracker.trackFail(errorMsg)
            // retry = true goes down the count path, which tries the remaining copies; otherwise
            // the ball is removed from the list at once via from "load_fail".
            controllerRef.get()?.eventFlow?.tryEmit(if (retry) TryLoadNextCountFloatingBallAction(
                "load_fail",
                entity.id
            ) else TryLoadNextFloatingBallAction("load_fail", entity.id))
        }

        override fun onRetry() {
            msgTracker.trackClick()
        }

        override fun onDismiss() {
            msgTracker.trackShow()
            controllerRef.get()?.run {
                // Posted so the container becomes visible and moves to the top on a later pass of
                // the main thread.
                hostView.post {
                    container.bringToFront()
                    container.visibility = View.VISIBLE
                }
            }
        }
    }

    fun onDestroy() {
        removeFloatingViews()
    }

    fun onResume() {
        this.layers?.onResumed(hostView)
    }

    /**
     * Views are found by their fixed ids, so only one ball and one half view can exist in the host
     * at a time.
     */
    fun removeFloatingViews() {
        layers?.onDestroyed(hostView)
        layers = null

        listOf(R.id.slide_floating_ball, R.id.floating_ball).forEach {
            hostView.findViewById<View>(it)?.apply {
                hostView.removeView(this)
            }
        }
        hostView.setTag(R.id.floating_ball_entity, null)
    }

    /**
     * Keeps balls that pass every filter for the tab and chooses the one with the least remaining
     * cooldown. For example, coolingTime 30 s closed 10 s ago gives 20000 ms, which loses to a
     * ball with 0. An empty result leaves the queue empty.
     */
    private fun enqueueBalls(list: List<FloatingBallEntity>) {
        loadQueue.clear()
        val filtered = list.filter { ent ->
            FloatingBallFilter.filters.all { it.accept(ent, fbf.getTab()) }
        }
        filtered.minByOrNull { ball ->
            max(
                ball.coolingTime * 1000L + FloatingBallCache.getCloseTime(ball.id) - System.currentTimeMillis(),
                0
            )
        }?.let {
            // Three copies give one display attempt plus two retries.
            val target = it.copy()
            loadQueue.offer(target)
            loadQueue.offer(target.copy())
            loadQueue.offer(target.copy())
        }
    }

    /**
     * Width and height in dp are held to 80–160; for example 200 becomes 160 and 50 becomes 80.
     */
    fun clampSize(size: Int) = size.coerceIn(80, 160)

    companion object
}
