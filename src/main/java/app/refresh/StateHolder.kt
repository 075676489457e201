package app.refresh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface StateHolder {

    /**
     * The companion implements the interface, so one shared state is reached through StateHolder.
     * It starts at 0.
     */
    companion object StateHolderImpl : StateHolder {
        val state: MutableStateFlow<Int> = MutableStateFlow(0)

        /** The download count that the Download and Library tabs show as a badge. */
        fun numFlow(): Flow<Int> = state
    }
}
