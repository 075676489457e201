/*
 * Drives a guide of pages 0 to 2. nextPage moves pageNumber forward or, on page 2, sets the
 * dismiss flag. onPageSelected records the page the pager reports and tracks that it was shown.
 * nextPage reads currentPage, not pageNumber, so it depends on the pager reporting each change
 * back.
 */
package com.ixvonex.module.guide_impl.guide

import com.ixvonex.base_impl.mvvm.PageViewModel
import app.ui.overlay.OverlayStateSource
import app.util2.TypeList
import quararia.GuidePageTracker
import lifecycle.ObservableField

class GuideViewModel : PageViewModel(), OverlayStateSource {

    private var currentPage = 0
    private val finishEvent = ObservableField(false)
    override fun observeDismiss() = finishEvent
    private val skipEnabled = ObservableField(false)
    override fun observeCancel() = skipEnabled

    private val guideRepository = TypeList()
    val pages = guideRepository.getTypes()
    val pageNumber = ObservableField(0)

    fun nextPage() {
        val currentPage = currentPage
        // For example, page 1 moves to 2, while page 2 dismisses instead.
        if (currentPage < 2) {
            val number = currentPage + 1
            pageNumber.set(number)
            GuidePageTracker.trackClick(false)
        } else {
            observeDismiss().set(true)
            GuidePageTracker.trackClick(true)
        }
    }

    fun onPageSelected(page: Int) {
        if (this.currentPage != page) {
            this.currentPage = page
            GuidePageTracker.trackShow(page + 1)
        }
    }

    override fun onFirstCreate() {
        GuidePageTracker.trackShow(1)
    }
}
