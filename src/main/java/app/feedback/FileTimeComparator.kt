/*
 * Sorts files newest first by last-modified time.
 */
package app.feedback

import java.io.File

object FileTimeComparator : Comparator<File> {
    /**
     * Returns the object itself.
     */
    val instance get() = this

    override fun compare(p0: File?, p1: File?): Int {
        // A null file counts as time 0, so it sorts after every file with a later timestamp.
        val p0Time = p0?.lastModified() ?: 0L
        val p1Time = p1?.lastModified() ?: 0L
        return when {
            p0Time < p1Time -> 1
            p0Time > p1Time -> -1
            else -> 0
        }
    }
}
