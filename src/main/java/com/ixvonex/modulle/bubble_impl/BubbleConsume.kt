package com.ixvonex.modulle.bubble_impl

import app.bubble.BubbleMergeGuide
import com.ixvonex.module.bubble_interface.IBubbleConsume
import home.tabs.HomeTab

/** Written for the build: a tab the user opened consumes the bubble shown on it. */
class BubbleConsume : IBubbleConsume {
    override fun consumeBubble(from: Pair<HomeTab, String?>) {
        BubbleMergeGuide.notifyCurrentTab(from.first to (from.second ?: "unknown"))
    }
}
