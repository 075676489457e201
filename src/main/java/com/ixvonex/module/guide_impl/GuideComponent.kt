/*
 * Shows the guide dialog on launch only when the feature is enabled, the context is still alive
 * and the guide has not been shown before, and it records a launch event first.
 */
package com.ixvonex.module.guide_impl

import app.activitystate.ContextLivenessChecker
import android.content.Context
import com.ixvonex.module.guide_interface.IGuideComponent
import ui.dialog.DialogMode
import app.ext.getAppCompatActivity
import guide.GuidePrefs
import guidedialog.GuideDialogFragment
import quararia.GuidePageTracker
import quararia.QuaraRiaConfig

class GuideComponent : IGuideComponent {

    override fun showGuide(context: Context) {
        if (!QuaraRiaConfig.isEnabled) return
        if (!(ContextLivenessChecker.isContextAlive(context))) return
        // 已经展示过，不再展示
        if (GuidePrefs.isGuideShown) return
        GuidePageTracker.trackCustom("type" to "launch")
        // dispatchShow is still called, with a null manager, when the context yields no
        // AppCompatActivity.
        GuideDialogFragment().dispatchShow(
            showType = listOf(DialogMode.Append),
            manager = context.getAppCompatActivity()?.supportFragmentManager
        )
    }
}
