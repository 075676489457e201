/*
 * Timer for a process cold start that keeps its start time in a field and classifies the launch
 * from activation data.
 */
package app.launch

import com.ixvonex.activation_interface.ISPActivationDataReader

class ColdStartTimer(private var startTime: Long = 0) : LaunchTimer() {
    override fun getStartTime(): Long = startTime
    /**
     * First open wins over first open after an update, and both flags are read again on every
     * call.
     */
    override fun getLaunchType(): LaunchType = ISPActivationDataReader.getInstance().run {
        val firstOpen = isFirstOpen
        val firstOpenAfterUpdate = isFirstOpenAfterUpdate
        if (firstOpen)
            LaunchType.First
        else if (firstOpenAfterUpdate)
            LaunchType.Update
        else
            LaunchType.Normal
    }

    override fun setStartTime(time: Long) {
        startTime = time
    }
}
