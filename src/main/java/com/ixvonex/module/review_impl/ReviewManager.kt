/*
 * Decides whether to show the rating dialog and shows it. open takes the top resumed MVVMActivity
 * and moves to an IO coroutine to check the chosen scene's conditions. realOpen then posts the
 * dialog and the tracking calls on the main thread. The gated scenes call
 * RatingPromptManager.markPrompted after requesting a show.
 */
package com.ixvonex.module.review_impl

import android.os.Bundle
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.activity.ActivityStackManager
import app.ext.getSupportFragmentManager
import app.rating.RateTracker
import app.rating.prompt.RatingPromptManager
import click.ListItem
import com.ixvonex.base_impl.mvvm.MVVMActivity
import com.ixvonex.module.fission_interface.adblock.IAdblockManager
import com.ixvonex.module.review_interface.IReviewManager
import entrance.RateUsEntrance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import review.dialog.ReviewDialog
import ui.dialog.DialogMode

class ReviewManager : IReviewManager {
    override fun getRateUsEntranceGroup(clickCall: () -> Unit): ListItem? {
        return if (RatingPromptManager.isEnabled) {
            RateUsEntrance(clickCall)
        } else null
    }

    override suspend fun needShow(): Boolean {
        return RatingPromptManager.shouldShowRating()
    }

    override fun open(context: Context, scene: String) {
        (ActivityStackManager.getTopResumedActivity() as? MVVMActivity<*>)?.let {
            it.getSupportFragmentManager()?.let { fm ->
                GlobalScope.launch(Dispatchers.IO) {
                    // Unlisted scenes show nothing; "normal" shows the dialog unconditionally,
                    // skipping both shouldShowRating and markPrompted.
                    when (scene) {
                        "normal" -> {
                            realOpen(fm, scene)
                        }
                        "download" -> {
                            openForDownloadIfNeed(fm)
                        }
                        "video_detail" -> {
                            openForVideoDetailIfNeed(fm)
                        }
                    }
                }
            }
        }
    }

    private fun realOpen(fm: FragmentManager, currentScene: String) {
        // Showing a dialog must happen on the main thread, so this launches a new coroutine on
        // Main; realOpen returns before the dialog appears.
        GlobalScope.launch(Dispatchers.Main){
            val ratingDialog = ReviewDialog()
            ratingDialog.arguments = Bundle().also { it.putString("scene", currentScene) }
            ratingDialog.dispatchShow(listOf(DialogMode.Cover), fm)
            RateTracker.scene = currentScene
            RateTracker.reportPopupShown()
        }
    }

    suspend fun openForDownloadIfNeed(fm: FragmentManager) {
        if (RatingPromptManager.shouldShowRating()) {
            realOpen(fm, "download")
            // Runs right after realOpen, which only queues the dialog, so the prompt can be marked
            // before the dialog is actually shown.
            RatingPromptManager.markPrompted()
        }
    }

    suspend fun openForVideoDetailIfNeed(fm: FragmentManager) {
        // Needs at least two blocked ads: when hadBlockAdNum is 1, the method returns without
        // checking the rating prompt.
        val countReached = IAdblockManager.hadBlockAdNum > 1
        if (!countReached) return
        if (RatingPromptManager.shouldShowRating()) {
            realOpen(fm, "video_detail")
            RatingPromptManager.markPrompted()
        }
    }
}
