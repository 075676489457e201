/*
 * Singleton that routes lifecycle scenes to three lazily created timers and sends each report to
 * the first running one, in the order cold start, resume, show. A resume timer starts only after
 * the cold start has been reported or abandoned. A show timer starts only if, in addition, no
 * resume measurement is running.
 */
package app.launch

import perf.scene.SceneEvent

object LaunchTracker {
    val coldStartTimer by lazy { ColdStartTimer() }
    val resumeTimer by lazy { ResumeTimer() }
    val showTimer by lazy { ShowTimer() }

    fun onScene(scene: SceneEvent, from: String) {
        when (scene) {
            SceneEvent.AppAttachStart -> coldStartTimer.start(from)
            // An inactive cold start timer means its launch was already closed, so a newly created
            // first activity is measured as a resume.
            SceneEvent.FirstActivityCreate -> if (coldStartTimer.isInactive()) resumeTimer.start(from)
            SceneEvent.ActivityStartedForeground -> if (coldStartTimer.isInactive() && !resumeTimer.isActive()) showTimer.start(from)
            else -> {}
        }
    }

    fun finishLaunch(from:String) {
        // When no timer is active, nothing is reported.
        val timer = when {
            coldStartTimer.isActive() -> coldStartTimer
            resumeTimer.isActive() -> resumeTimer
            showTimer.isActive() -> showTimer
            else -> null
        }
        timer?.reportLaunch(from)

    }

    fun abandonLaunch(from:String) {
        val timer = when {
            coldStartTimer.isActive() -> coldStartTimer
            resumeTimer.isActive() -> resumeTimer
            showTimer.isActive() -> showTimer
            else -> null
        }
        timer?.reportAbandon(from)
    }

    fun reportNode(scene: SceneEvent, from: String) {
        val timer = when {
            coldStartTimer.isActive() -> coldStartTimer
            resumeTimer.isActive() -> resumeTimer
            showTimer.isActive() -> showTimer
            else -> null
        }
        timer?.reportNode(scene.sceneName, from)
    }
}
