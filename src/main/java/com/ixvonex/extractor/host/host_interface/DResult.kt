/*
 * Holds either a Success value or a Failure reason. Destructuring gives (isSuccess, value,
 * reason), where value is null on failure and reason is null on success.
 */
package com.ixvonex.extractor.host.host_interface

sealed class DResult<out T>(open val value: T?) {
    class Success<out T>(override val value: T) : DResult<T>(value)

    class Failure(val reason: String) : DResult<Nothing>(null)

    inline val isSuccess: Boolean get() = this is Success

    operator fun component1(): Boolean = isSuccess

    operator fun component2(): T? = value

    operator fun component3(): String? = (this as? Failure)?.reason

    companion object {
        fun failure(reason: String): Failure = Failure(reason)

        fun <T> success(value: T): Success<T> = Success(value)

        /**
         * A null value becomes Failure("no data").
         */
        fun <T> notNull(value: T?): DResult<T> =
            value?.let(::success) ?: failure("no data")
    }
}
