/*
 * Declares a tag-based logger with one method set per level (d, e, i, v, w, wtf), each in three
 * overloads: message with args, throwable plus message with args, or throwable alone.
 */
package com.ixvonex.extractor.base.ytb.hostimpl

interface IHotFixTimber {

    fun d(tag: String, message: String, vararg args: Any?)

    /**
     * The throwable is nullable in every overload that takes one, so implementations must accept a
     * null here.
     */
    fun d(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun d(tag: String, t: Throwable?)

    fun e(tag: String, message: String, vararg args: Any?)

    fun e(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun e(tag: String, t: Throwable?)

    fun i(tag: String, message: String, vararg args: Any?)

    fun i(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun i(tag: String, t: Throwable?)

    fun v(tag: String, message: String, vararg args: Any?)

    fun v(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun v(tag: String, t: Throwable?)

    fun w(tag: String, message: String, vararg args: Any?)

    fun w(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun w(tag: String, t: Throwable?)

    fun wtf(tag: String, message: String, vararg args: Any?)

    fun wtf(tag: String, t: Throwable?, message: String, vararg args: Any?)

    fun wtf(tag: String, t: Throwable?)

    /**
     * Generic forms take the level as an Int priority; the interface places no limit on its range.
     */
    fun log(tag: String, priority: Int, message: String, vararg args: Any?)

    fun log(tag: String, priority: Int, t: Throwable?, message: String, vararg args: Any?)

    fun log(tag: String, priority: Int, t: Throwable?)

}
