/*
 * Timer started when an activity comes to the foreground with no other launch running; it always
 * reports Show.
 */
package app.launch

class ShowTimer(private var startTime: Long = 0) : LaunchTimer() {
    override fun getStartTime(): Long = startTime
    override fun getLaunchType() = LaunchType.Show
    override fun setStartTime(time: Long) {
        startTime = time
    }
}
