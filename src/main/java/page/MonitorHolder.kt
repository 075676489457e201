/*
 * Exposes a Unit LiveData, so observers get change signals without any payload.
 */
package page

import androidx.lifecycle.LiveData

interface MonitorHolder {
    val monitor: LiveData<Unit>
}
