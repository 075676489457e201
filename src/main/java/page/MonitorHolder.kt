package page

import androidx.lifecycle.LiveData as u_2

/**
 * The monitor carries Unit, so only the emission itself matters.
 */
interface MonitorHolder {
    val monitor: u_2<Unit>
}
