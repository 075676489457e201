package page

import k1.u_2

/**
 * The monitor carries Unit, so only the emission itself matters.
 */
interface MonitorHolder {
    val monitor: u_2<Unit>
}
