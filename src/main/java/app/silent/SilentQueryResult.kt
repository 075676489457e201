package app.silent

import com.ixvonex.silent_interface.SilentKey

/**
 * Pairs a non-null SilentKey with the SilentState reported for it.
 */
data class SilentQueryResult(
    val silentKey: SilentKey,
    val state: SilentState
)
