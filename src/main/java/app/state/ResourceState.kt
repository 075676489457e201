/*
 * Adds a nullable data payload to CommandState and can be built only through its factories, each
 * of which returns a new instance. Running and success carry no exception. An error keeps both the
 * exception and data, so a failed state can still carry data. Equality and the hash extend the
 * parent's status and exception with data.
 */
package app.state

import kotlin.jvm.JvmField

/**
 * 带数据请求状态
 */
class ResourceState<T> private constructor(
    status: RequestState,
    exception: Throwable?,
    @JvmField val data: T?
) : CommandState(status, exception) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The parent check repeats the class test and compares status and exception before data.
        if (!super.equals(other)) return false

        other as ResourceState<*>

        return data == other.data
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Uses the same 31 multiplier as the parent, with null data counted as 0.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ResourceState(data=$data, status=$status, exception=$exception)"
    }

    companion object {

        fun <T> running(data: T?): ResourceState<T> {
            return ResourceState(RequestState.RUNNING, null, data)
        }

        fun <T> success(data: T?): ResourceState<T> {
            return ResourceState(RequestState.SUCCESS, null, data)
        }

        fun <T> error(exception: Throwable, data: T?): ResourceState<T> {
            return ResourceState(RequestState.ERROR, exception, data)
        }
    }
}
