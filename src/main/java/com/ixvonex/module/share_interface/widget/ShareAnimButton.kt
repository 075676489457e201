/*
 * Image button that periodically swaps its share icon for a replacement icon and back, with a size
 * animation at each swap. Styled attributes supply the replacement drawable and the timings, and
 * the drawable set on the view becomes the share icon. On attach, a main-thread coroutine toggles
 * shakeState on a schedule. A lifecycle observer then runs one of two resize animations, each
 * swapping the icon when the size starts growing again. Detaching stops both and restores the 24dp
 * share icon.
 */
package com.ixvonex.module.share_interface.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView
import app.share.model.R
import app.util.DensityUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareAnimButton(context: Context, attrs: AttributeSet) :   AppCompatImageView(context, attrs) {

    var shareDrawable: Drawable? = null
    var replaceDrawable: Drawable? = null
    /**
     * True means the share icon should show and false the replacement; the loop writes it, and the
     * observer acts only when it differs from the icon on screen.
     */
    private val shakeState = MutableLiveData(true)

    private var shakeInterval = 0L
    private var shakeDuration = 0L
    private var repeatDelay = 0L
    private var initialDelay = 0L
    /**
     * Read on each state change to choose animateReplace over animateShake, so it can be changed
     * at any time.
     */
    var needShake = false
    val originalWidth = DensityUtils.dp2px(context, 24f)
    private var loopJob: Job? = null
    private var currentDrawable: Drawable? = null

    init {
        initAttributes(context, attrs)
    }

    private fun initAttributes(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = null
    ) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ShareAnimButton, 0, 0)
        // -1 marks an absent attribute and leaves replaceDrawable null, which keeps the loop from
        // starting.
        val replaceId = typedArray.getResourceId(R.styleable.ShareAnimButton_replaceDrawable, -1)
        replaceDrawable =
            if (replaceId != -1) AppCompatResources.getDrawable(context, replaceId) else null
        // Timings are in milliseconds. The defaults are a 1000 interval, a 600 animation, and 5000
        // for both the initial and the repeat delay.
        shakeInterval = typedArray.getInt(R.styleable.ShareAnimButton_shakeInterval, 1000).toLong()
        shakeDuration = typedArray.getInt(R.styleable.ShareAnimButton_shakeDuration, 600).toLong()
        initialDelay = typedArray.getInt(R.styleable.ShareAnimButton_initialDelay, 5000).toLong()
        repeatDelay = typedArray.getInt(R.styleable.ShareAnimButton_repeatDelay, 5000).toLong()
        typedArray.recycle()
        // drawable here is the one the superclass constructor set from the layout; mutate keeps
        // this instance's state apart from other users of the same resource.
        shareDrawable = drawable?.mutate()
    }

    private fun animateShake(toShare: Boolean) {
        val originalSize = DensityUtils.dp2px(context, 24f)
        // The keyframes shrink to 0, grow back, then settle 6px smaller; at 3x density that is 72,
        // 0, 72, 66.
        ValueAnimator.ofInt(originalSize, 0, originalSize, originalSize - 6)
            .apply {
                duration = shakeDuration
                interpolator = LinearInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    private var drawableSwapped = false
                    private var lastValue = originalSize

                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val animatedValue = animation.animatedValue as Int
                        // The first rising value marks the bottom of the shrink, so the icon is
                        // swapped once per animation, while it is invisible.
                        if (animatedValue > lastValue && !drawableSwapped) {
                            currentDrawable = if (toShare) shareDrawable else replaceDrawable
                            setImageDrawable(currentDrawable)
                            drawableSwapped = true
                        }
                        // When returning to the share drawable, the size stays fixed once it grows back
                        if (animatedValue < lastValue && toShare && drawableSwapped) {
                        } else {
                            layoutParams = layoutParams.apply {
                                width = animatedValue
                                height = animatedValue
                            }
                        }
                        lastValue = animatedValue
                    }
                })
            }.start()
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (shareDrawable != null && replaceDrawable != null) {
            // startLoop sets the state to true and shows the share icon before the observer below
            // is registered, so the observer's first delivery matches the screen and is skipped.
            startLoop()
        }
        findViewTreeLifecycleOwner()?.let {
            // Skips values that already match the visible icon. Otherwise needShake picks the
            // animation, and animateShake also requires a replacement drawable.
            shakeState.observe(it, Observer<Boolean> { value ->
                if (value == (currentDrawable == shareDrawable)) {
                    return@Observer
                }
                if (needShake) {
                    animateReplace(value)
                } else {
                    if (replaceDrawable != null)
                        animateShake(value)
                }
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewTreeLifecycleOwner()?.let {
            shakeState.removeObservers(it)
        }
        // The coroutine runs in GlobalScope, so cancelling it here is what ends the loop when the
        // view leaves the window.
        loopJob?.cancel()
        loopJob = null
        // Restores full size and the share icon so that a later attach starts from the state
        // startLoop expects.
        layoutParams = layoutParams.apply {
            width = originalWidth
            height = originalWidth
        }
        shareDrawable?.let { setImageDrawable(it) }
        currentDrawable = shareDrawable
    }

    private fun animateReplace(toShare: Boolean) {
        // Shrinks to 0 and grows back to full size, swapping the icon at the bottom; only the
        // switch to the replacement adds a vertical shake.
        ValueAnimator.ofInt(originalWidth, 0, originalWidth)
            .apply {
                duration = shakeDuration
                interpolator = LinearInterpolator()
                addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                    private var drawableSwapped = false
                    private var lastValue = originalWidth

                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val animatedValue = animation.animatedValue as Int
                        if (animatedValue > lastValue && !drawableSwapped) {
                            currentDrawable = if (toShare) shareDrawable else replaceDrawable
                            setImageDrawable(currentDrawable)
                            if (!toShare) {
                                shakeVertically()
                            }
                            drawableSwapped = true
                        }
                        layoutParams = layoutParams.apply {
                            width = animatedValue
                            height = animatedValue
                        }
                        lastValue = animatedValue
                    }
                })
            }.start()
    }

    private fun shakeVertically() {
        ObjectAnimator.ofFloat(this, "translationY", 0f, 6f, -6f, 3f, -3f, 1f, -1f, 0f).apply {
            repeatCount = 0
            interpolator = LinearInterpolator()
            duration = 1000
        }.start()
    }

    private fun startLoop() {
        if (shareDrawable == null || replaceDrawable == null) throw NullPointerException("shareDrawable or replaceDrawable is NULL")
        loopJob?.cancel()
        shakeState.value = true
        setImageDrawable(shareDrawable)
        currentDrawable = shareDrawable
        // With the defaults, the state turns false after 5000 ms, true 1600 ms later, and false
        // again 5600 ms after that, a 7200 ms period.
        loopJob = GlobalScope.launch(Dispatchers.Main) {
            delay(initialDelay)
            // Alternates between the replace and share states until the job is cancelled
            while (true) {
                shakeState.value = false
                delay(shakeDuration + shakeInterval)
                shakeState.value = true
                delay(shakeDuration + repeatDelay)
            }
        }
    }


}
