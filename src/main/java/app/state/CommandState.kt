/*
 * Holds the status of an operation that returns no data, with an optional error. RUNNING and
 * SUCCESS are shared single instances, while error() makes a new one on each call. Equality
 * compares status and exception, and a Throwable compares by identity unless its class overrides
 * equals.
 */
package app.state

import kotlin.jvm.JvmField

/**
 * 非资源类命令状态
 *
 * 用于表达无数据返回的操作状态。
 */
open class CommandState(
    @JvmField val status: RequestState,
    @JvmField val exception: Throwable?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check keeps a CommandState from equaling a ResourceState with the same
        // status.
        if (javaClass != other?.javaClass) return false

        other as CommandState

        if (status != other.status) return false
        return exception == other.exception
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CommandState(status=$status, exception=$exception)"
    }

    companion object {
        private val RUNNING = CommandState(RequestState.RUNNING, null)
        private val SUCCESS = CommandState(RequestState.SUCCESS, null)

        fun running(): CommandState = RUNNING

        fun success(): CommandState = SUCCESS

        fun error(exception: Throwable): CommandState {
            return CommandState(RequestState.ERROR, exception)
        }
    }
}
