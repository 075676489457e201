package util.date

import java.util.UUID

/** A new software id for this install: a random UUID, stored by the caller. */
object SoftwareIdProvider {
    @JvmStatic
    fun provide(): String = UUID.randomUUID().toString()
}
