/*
 * Converts a Kotlin Result, an IBaseResponse or a raw Gson JsonObject reply into a DResult. The
 * reply converters turn a null reply into "no response" and code -405 into "no channel". A failed
 * reply gives its msg or "code: N", and missing data gives "no data". The By, map and flatMap
 * helpers run their block only on Success and pass a Failure through unchanged, so steps can be
 * chained.
 */
@file:JvmName("DResultKt")

package com.ixvonex.extractor.host.host_interface

import com.google.gson.JsonObject
import com.ixvonex.extractor.base.ytb.model.IBaseResponse
import logging.Logger

@Suppress("UNCHECKED_CAST")
fun <T> Result<T?>.asResult(): DResult<T> =
    exceptionOrNull()?.let { e ->
        Logger.log(e)
        // The exception is logged first, and its message, or "error" when there is none, becomes
        // the failure reason.
        DResult.failure(e.message ?: "error")
    } ?: DResult.success(getOrThrow() as T)

fun <T> IBaseResponse<T?>?.asResult(): DResult<T> = when {
    this == null -> DResult.failure("no response")
    // -405 is tested before isSuccessful, so it reports "no channel" even when the reply also
    // counts as failed.
    code == -405 -> DResult.failure("no channel")
    !isSuccessful -> DResult.failure(msg ?: "code: $code")
    data != null -> @Suppress("unchecked_cast") DResult.success(data as T)
    else -> DResult.failure("no data")
}

inline fun <T, R> IBaseResponse<T?>?.asResultBy(block: (T) -> DResult<R>): DResult<R> =
    when (val result = asResult()) {
        is DResult.Success -> block(result.value)
        is DResult.Failure -> result
    }

inline fun IBaseResponse<Boolean>?.checkAsResult(
    lazyReason: (IBaseResponse<Boolean>) -> String
): DResult<Unit> =
    when {
        this == null -> DResult.failure("no response")
        else -> {
            // lazyReason is only called when the reply succeeded but its data is false.
            when (val result = asResult<Boolean>()) {
                is DResult.Success -> if (result.value) DResult.success(Unit) else DResult.failure(
                    lazyReason(this)
                )
                is DResult.Failure -> result
            }
        }
    }

inline fun <T : Any, R : Any> DResult<T>.flatMapData(block: (T) -> DResult<R>): DResult<R> =
    when (this) {
        is DResult.Success -> block(value)
        is DResult.Failure -> this
    }

inline fun <T : Any, R : Any> DResult<T>.mapData(block: (T) -> R): DResult<R> =
    when (this) {
        is DResult.Success -> DResult.success(block(value))
        is DResult.Failure -> this
    }

fun JsonObject?.parseData(): DResult<JsonObject> {
    return when {
        this == null -> DResult.failure("no response")
        // code counts only when it is a JSON primitive; a missing code gives null, which is not
        // 200, so {"msg":"x"} fails with x and {} fails with "code: null".
        this.get("code")?.takeIf { it.isJsonPrimitive }?.asInt == -405 -> DResult.failure("no channel")
        this.get("code")?.takeIf { it.isJsonPrimitive }?.asInt != 200 -> DResult.failure(
            this.get("msg")?.takeIf { it.isJsonPrimitive }?.asString ?: "code: ${
                this.get(
                    "code"
                )?.takeIf { it.isJsonPrimitive }?.asInt
            }"
        )
        else -> DResult.notNull(this.get("data")?.takeIf { it.isJsonObject }?.asJsonObject)
    }
}

inline fun <R> JsonObject?.parseDataBy(block: (JsonObject) -> DResult<R>): DResult<R> =
    when (val result = parseData()) {
        is DResult.Success -> block(result.value)
        is DResult.Failure -> result
    }

/** The same, called as parseDataBy(json) { ... }. */
@JvmName("parseDataByOf")
inline fun <R> parseDataBy(json: JsonObject?, block: (JsonObject) -> DResult<R>): DResult<R> =
    json.parseDataBy(block)

