/*
 * Manages a draggable floating window that hosts a caller-supplied view, plus a full-screen
 * companion window holding a close button, both added directly through the WindowManager. show()
 * adds the container window and then the close window, and hide() removes them in the same order;
 * both are guarded by isAttached(). Touches on the hosted view feed a GestureDetector whose
 * DragListener moves the window via moveWindow() and fades in the close button, while double taps
 * go to the listener passed to the constructor. On release, ending the drag over the close button
 * hides everything; otherwise the button fades out. Companion helpers check and request the
 * overlay permission needed to add these windows.
 */
package overlay

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.runtime.LayoutIds
import app.runtime.ViewIds
import com.google.android.material.floatingactionbutton.FloatingActionButton
import logging.Logger
import androidx.core.math.MathUtils
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class FloatingOverlay(
    view: View,
    onDoubleTapListener: GestureDetector.OnDoubleTapListener
) {

    private val context: Context = view.context
    private val resources = view.resources
    private val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Wraps the hosted view so a single window can be positioned and sized; its layoutParams only
     * become WindowManager.LayoutParams once addContainer() has run, which isAttached() and
     * moveWindow() rely on.
     */
    private val container = FrameLayout(context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        ))
    }
    /**
     * Second window whose only visible content is the close button; it covers the whole screen but
     * does not take touches.
     */
    private val overlayView = View.inflate(context, LayoutIds.closeOverlay, null)
    private val closeButton = ViewCompat.requireViewById<FloatingActionButton>(overlayView, ViewIds.closeButton)
    private val dragListener = DragListener()
    private val gestureDetector = GestureDetector(context, dragListener).apply {
        // Set the `onDoubleTap` callback.
        setOnDoubleTapListener(onDoubleTapListener)
    }
    /**
     * Scratch buffer filled by getLocationOnScreen on every isTouchInCloseButton call.
     */
    private val screenLocation = IntArray(2)

    fun show() {
        // Prevents adding the same views to the WindowManager twice, which the WindowManager would
        // reject.
        if (isAttached()) {
            return
        }

        addContainer()
        addCloseView()

        // Make sure no foreground is set on the container.
        clearForeground()
    }

    private fun addContainer() {
        windowManager.addView(container, createContainerParams())
    }

    /**
     * Width is 300dp rounded to pixels and height is that width times 9/16 in integer math; at
     * density 2 on a 1080x1920 screen this gives 600x337, x = 480 and y = (1920 - 337) * 3 / 4 =
     * 1187.
     */
    @SuppressLint("RtlHardcoded")
    private fun createContainerParams() = WindowManager.LayoutParams(
        /* width = */ roundToPx(dpToPx(300f)),
        // Keep a 16:9 aspect ratio.
        /* height = */ roundToPx(dpToPx(300f)) * 9 / 16,
        getWindowType(),
        /* flags = */ WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
        PixelFormat.TRANSLUCENT,
    ).apply {
        // Sets the default position of the window to the right edge of the screen.
        x = resources.displayMetrics.widthPixels - width

        // Place the window three quarters of the way down the free vertical space.
        val quarterYOffset = resources.displayMetrics.heightPixels - height
        y = quarterYOffset * 3 / 4

        // Makes x and y offsets from the top-left corner, so the right-edge and three-quarter
        // placement above hold regardless of layout direction.
        gravity = Gravity.TOP or Gravity.LEFT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    /**
     * Overlay windows below API 26 use TYPE_PHONE; from API 26 on TYPE_APPLICATION_OVERLAY is
     * used.
     */
    private fun getWindowType() =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_PHONE
        else WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

    fun clearForeground() {
        container.foreground = null
    }

    /**
     * Restarts from full opacity even if a fade-in is still running, and sets GONE only after the
     * animation ends so the button stays drawn while fading.
     */
    fun fadeOutCloseButton() {
        closeButton.apply {
            visibility = View.VISIBLE
            alpha = 1f
            animate()
                .alpha(0f)
                .withEndAction { visibility = View.GONE }
                .start()
        }
    }

    /**
     * Adds the close view, which is invisible by default.
     */
    @SuppressLint("RtlHardcoded")
    private fun addCloseView() {
        // The button stays hidden until a drag starts and fadeInCloseButton() shows it.
        closeButton.visibility = View.GONE

        // FLAG_NOT_TOUCHABLE lets every touch pass through this full-screen window to whatever
        // lies beneath, including the draggable container.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            getWindowType(),
            /* flags = */ WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply {
            gravity = Gravity.TOP or Gravity.LEFT
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        }
        windowManager.addView(overlayView, params)
    }

    /**
     * Truncates toward zero, unlike roundToPx(); at density 2.625 one dp gives 2 here but 3 from
     * roundToPx().
     */
    fun floatToInt(n: Float): Int {
        return n.toInt()
    }

    fun dpToPx(n: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, n, resources.displayMetrics)
    }

    fun roundToPx(n: Float): Int {
        return n.roundToInt()
    }

    /**
     * Removes both windows; the caller must call show() again to bring them back.
     */
    fun hide() {
        if (!isAttached()) {
            return
        }

        removeContainer()
        removeCloseView()
    }

    private fun removeContainer() {
        windowManager.removeView(container)
    }

    /**
     * Removes the close view.
     */
    private fun removeCloseView() {
        windowManager.removeView(overlayView)
    }

    /**
     * Sets a colored foreground drawn over the hosted view to signal that releasing now will close
     * the overlay; clearForeground() undoes it.
     */
    fun tintOverlay() {
        container.foreground = ColorDrawable(Color.parseColor("#AAFF0000"))
    }

    fun fadeInCloseButton() {
        closeButton.apply {
            visibility = View.VISIBLE
            alpha = 0f
            animate()
                .alpha(1f)
                .start()
        }
    }

    /**
     * True only after the container was added and while it still has a parent, so show() and
     * hide() can be called repeatedly without error.
     */
    fun isAttached() = container.layoutParams is WindowManager.LayoutParams
            && container.parent != null

    /**
     * Moves window to provided x, y coordinates, constrained by the screen edges. If any changes
     * were made to the layout parameters, updates the view. Returns true if the view was updated.
     */
    fun moveWindow(newTargetX: Int, newTargetY: Int): Boolean {
        // Get and check layout params.
        val layoutParams = container.layoutParams
        if (layoutParams !is WindowManager.LayoutParams) {
            return false
        }

        // Movements smaller than one dp, truncated to whole pixels, are ignored to avoid a layout
        // update for each tiny jitter.
        val minIncrement = floatToInt(dpToPx(1f))

        val displayMetrics = resources.displayMetrics
        // Limit X position so view is never more than half off the screen.
        val minAllowedX = 0
        // With a 600px-wide window on a 1080px screen, x is clamped to 0..780, so at most half of
        // the window can leave the right edge while the left edge stays on screen; y is bounded
        // the same way at the bottom and by 0 at the top.
        val maxAllowedX = displayMetrics.widthPixels - layoutParams.width / 2
        // Limit Y position so view is never more than half off the screen.
        val maxAllowedY = displayMetrics.heightPixels - layoutParams.height / 2

        val currentX = layoutParams.x
        val currentY = layoutParams.y
        // Clamping happens before the increment test, so a drag past an edge still snaps the
        // window to the limit once it is a full increment away.
        val targetX = MathUtils.clamp(newTargetX, minAllowedX, maxAllowedX)
        val targetY = MathUtils.clamp(newTargetY, 0, maxAllowedY)

        var updated = false

        // If current x and target x are different by at least minIncrement, move.
        if (Math.abs(targetX - currentX) >= minIncrement) {
            layoutParams.x = targetX
            updated = true
        }
        // If current y and target y are different by at least minIncrement, move.
        if (Math.abs(targetY - currentY) >= minIncrement) {
            layoutParams.y = targetY
            updated = true
        }

        // If layout params were changed, update view.
        if (updated) {
            // Applies the new position in one layout pass even when both axes changed.
            windowManager.updateViewLayout(container, layoutParams)
        }

        return updated
    }

    fun isTouchInCloseButton(event: MotionEvent): Boolean {
        // Touch radius: 1.2 times the button's radius.
        val closeButtonSize = closeButton.width / 2 * 1.2f

        // Fetches the coordinates of the button center.
        closeButton.getLocationOnScreen(screenLocation)
        // Offsets from the button's center in screen pixels, matching rawX and rawY, which are
        // also screen coordinates.
        val x = event.rawX - (screenLocation[0] + closeButton.width / 2)
        val y = event.rawY - (screenLocation[1] + closeButton.height / 2)

        // Checks whether the touch lies within the touch radius.
        val touchDistance = sqrt(x.pow(2).toFloat() + y.pow(2).toFloat())
        // The hit radius is half the width (integer division first) times 1.2; for a 56px button
        // that is 28 * 1.2 = 33.6, so a touch 33px from the center counts and one 34px away does
        // not.
        return touchDistance.toInt() <= closeButtonSize

    }

    /**
     * Routes the view's touch events to the gesture detector and ends a drag on release.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchListener(view: View) {
        // Returning the detector's result keeps the gesture stream flowing because
        // DragListener.onDown always returns true.
        view.setOnTouchListener { _, event ->
            val handled = gestureDetector.onTouchEvent(event)
            // The detector has no end-of-drag callback, so ACTION_UP is checked here to finish the
            // drag.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                dragListener.onTouchEnd(event)
            }
            handled
        }
    }

    /**
     * Holds per-gesture state: the window position at touch-down and whether a drag and the close
     * tint are active.
     */
    private inner class DragListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Window position at touch-down; every scroll computes its target from this plus the total
         * finger travel, so rounding does not accumulate.
         */
        private var startX = 0

        private var startY = 0

        private var dragging = false

        /**
         * Tracks whether the tint is applied so tintOverlay() and clearForeground() run only when
         * the state actually changes.
         */
        private var closeShown = false

        override fun onDown(e: MotionEvent): Boolean {
            dragging = false
            closeShown = false
            // Assumes the container is attached, since the cast needs the window layout params set
            // by addContainer().
            startX = (container.layoutParams as WindowManager.LayoutParams).x
            startY = (container.layoutParams as WindowManager.LayoutParams).y
            super.onDown(e)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (!dragging) {
                // Only the first scroll of a gesture fades in the close button.
                fadeInCloseButton()
            }
            dragging = true

            // e1 is the down event of the gesture, so the delta is total finger travel, not the
            // incremental distanceX.
            val targetX = startX + floatToInt(e2.rawX - e1!!.rawX)
            val targetY = startY + floatToInt(e2.rawY - e1.rawY)

            // Handle close button intersection and tinting.
            if (isTouchInCloseButton(e2)) {
                // Tint is applied on entering the button's hit area and cleared on leaving it,
                // once per transition.
                if (!closeShown) {
                    tintOverlay()
                    closeShown = true
                }
            } else if (closeShown) {
                clearForeground()
                closeShown = false
            }

            // Move overlay.
            return moveWindow(targetX, targetY)
        }

        /**
         * Taps and double taps never set dragging, so they skip the close and fade logic.
         */
        fun onTouchEnd(e: MotionEvent) {
            if (!dragging) {
                return
            }
            dragging = false
            closeShown = false

            // Hides overlay if the touch event is within its close button.
            if (isTouchInCloseButton(e)) {
                // hide() removes both windows; the tint and button state are left as they are
                // until the next show(), which clears the foreground.
                hide()
            } else {
                fadeOutCloseButton()
                clearForeground()
            }
        }

    }

    companion object {

        /**
         * Overlay windows need this permission before show() can add them.
         */
        fun canDrawOverlays(context: Context): Boolean {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(context)
            } else {
                // Below API 23 the app-op value passed here is checked through AppOpsManager
                // instead.
                isOpAllowed(context, 24)
            }
        }

        private fun isOpAllowed(context: Context, op: Int) = try {
            val manager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // checkOp(int, int, String) is looked up and invoked by reflection with the op, this
            // process's uid and the package name; the returned mode must equal MODE_ALLOWED.
            val ret = AppOpsManager::class.java.getDeclaredMethod(
                    "checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
            ).invoke(manager, op, Process.myUid(), context.packageName)
            Logger.log("checkOp(%s), ret: %s", op, ret)
            (ret as Int) == AppOpsManager.MODE_ALLOWED
        } catch (ex: Exception) {
            Logger.error(ex)
            // Any failure in the reflective call is logged and treated as allowed.
            true
        }

        fun requestOverlayPermission(context: Context) {
            // Opens the overlay-permission screen for this package specifically.
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}"),
            )
            try {
                // FLAG_ACTIVITY_NEW_TASK lets this be started from a non-Activity context.
                if (intent.resolveActivity(context.packageManager) != null) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    // If no activity handles the overlay-permission action, the app's details
                    // settings page is opened instead; any launch error is only logged.
                    val fallbackIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .apply {
                            data = Uri.parse("package:${context.packageName}")
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    context.startActivity(fallbackIntent)
                }
            } catch (error: Exception) {
                Logger.error(error)
            }
        }

    }

}
