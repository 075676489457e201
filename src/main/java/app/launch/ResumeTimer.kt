/*
 * Timer started when a first activity is created after the cold start has closed; it always
 * reports Resume.
 */
package app.launch

class ResumeTimer(private var startTime: Long = 0) : LaunchTimer() {
    override fun getStartTime(): Long = startTime
    override fun getLaunchType() = LaunchType.Resume

    override fun setStartTime(time: Long) {
        startTime = time
    }
}
