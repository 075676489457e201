/*
 * Backs a star-rating prompt whose rating LiveData is observed from onCreate until onDestroy, so
 * each change updates the star icons and starSelected. A rating of 5 or more dismisses at once,
 * saves 5.0, reports "rate" and fires rateUsEvent, while submitRating sends lower ratings to
 * rateLaterEvent instead. Dismissal is signalled through loading, which the overlay sees as
 * observeDismiss, and closeFlag is exposed as observeCancel.
 */
package com.ixvonex.module.review_impl.ui

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import lifecycle.ObservableField
import com.ixvonex.base_impl.mvvm.PageViewModel
import com.ixvonex.module.fission_interface.adblock.IAdblockManager
import com.ixvonex.module.review_interface.IReviewManager
import event.EventWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.ui.overlay.OverlayStateSource
import review.FooterIcons
import app.rating.prompt.RatingPromptManager
import review.RatingStrings
import review.StarIcons
import app.text.getFormattedStringNoContext
import app.text.getStringOrDefault
import app.rating.RateTracker

class ReviewViewModel : PageViewModel(), OverlayStateSource {

    /**
     * Must be assigned before updateSceneText runs, or reading this lateinit property throws.
     */
    lateinit var scene: String

    val loading = ObservableField(false)

    val closeFlag = ObservableField(false)

    val rateLaterEvent = MutableLiveData<EventWrapper<Unit>>()
    val rateLaterLiveEvent: LiveData<EventWrapper<Unit>> = rateLaterEvent

    // 处理去商店评论的事件
    val rateUsEvent = MutableLiveData<EventWrapper<Unit>>()
    val rateUsLiveEvent: LiveData<EventWrapper<Unit>> = rateUsEvent

    // 用户评分
    var rating = MutableLiveData(0f)

    // 是否选中任意评分？
    val starSelected = MutableLiveData(false)

    // 第一个星星图标，选中、未选中不同状态
    val primaryIcon = ObservableInt(StarIcons.primaryDefault)

    // 除第一个星星外其他星星图标，选中、未选中不同状态
    val secondaryIcon = ObservableInt(StarIcons.secondaryDefault)

    // 底部图标
    val footerIcon = ObservableInt(FooterIcons.footerIcon)

    // 底部文案
    val sceneText = MutableLiveData<String>()

    /**
     * Any scene other than the three constants sets sceneText to null; the video detail text is
     * formatted with the generic string and the app name.
     */
    fun updateSceneText() {
        sceneText.value =
            when (scene) {
                IReviewManager.SCENE_NORMAL -> {
                    getStringOrDefault(RatingStrings.normal, getStringOrDefault(RatingStrings.generic))
                }
                IReviewManager.SCENE_VIDEO_DETAIL -> {
                    getFormattedStringNoContext(
                        RatingStrings.videoDetail,
                        getStringOrDefault(RatingStrings.generic),
                        IAdblockManager.appName()
                    )
                }
                IReviewManager.SCENE_DOWNLOAD -> {
                    getStringOrDefault(RatingStrings.download)
                }
                else -> {
                    null
                }
            }
    }

    override fun observeDismiss(): ObservableField<Boolean> {
        return loading
    }

    override fun observeCancel(): ObservableField<Boolean> {
        return closeFlag
    }

    /**
     * Any positive value counts as selected; on zero the secondary icon goes back to its default,
     * while the primary takes its separate unselected icon.
     */
    fun updateStarState(star: Float) {
        if (star > 0) {
            starSelected.value = true
            primaryIcon.set(StarIcons.primarySelected)
            secondaryIcon.set(StarIcons.secondarySelected)

        } else {
            starSelected.value = false
            primaryIcon.set(StarIcons.primaryUnselected)
            secondaryIcon.set(StarIcons.secondaryDefault)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // observeForever has no lifecycle owner, so the removal in onDestroy is what stops this
        // listener from holding the view model.
        rating.observeForever(ratingListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        rating.removeObserver(ratingListener)
    }

    /**
     * Example: 4.5 only updates icons; 5.0 or 5.2 dismisses, saves exactly 5.0 and reports 5.
     */
    private val ratingListener = Observer<Float> {
        updateStarState(it)
        if (it >= 5.0) {
            observeDismiss().value = true
            saveRating(5.0f)
            RateTracker.reportRatePopup("rate", it.toInt())
            rateUsEvent.value = EventWrapper(Unit)
        }
    }

    /**
     * Example: rating 3.7 reports 3, because toInt truncates, then emits rateLater and saves 3.7.
     * The !! calls rely on rating never holding null, and it starts at 0f.
     */
    fun submitRating() {
        observeDismiss().value = true
        RateTracker.reportRatePopup("rate", rating.value!!.toInt())
        if (rating.value!! < 5) {
            rateLaterEvent.value = EventWrapper(Unit)
            saveRating(rating.value!!)
        } else {
            saveRating(5.0f)
            rateUsEvent.value = EventWrapper(Unit)
        }
    }

    /**
     * Reports "close" with the truncated current rating and saves nothing.
     */
    fun dismissRating() {
        observeDismiss().value = true
        RateTracker.reportRatePopup("close", rating.value!!.toInt())
    }

    fun saveRating(rating: Float) {
        // GlobalScope lets the save finish even after this view model is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            RatingPromptManager.submitRating(rating)
        }
    }


}
