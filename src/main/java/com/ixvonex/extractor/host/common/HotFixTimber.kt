package com.ixvonex.extractor.host.common

import com.ixvonex.extractor.base.ytb.hostimpl.IHotFixTimber
import timber.log.Timber

/**
 * The plug-in's logger: every line goes to Timber under the tag "HotFixTimber", prefixed
 * "YtbParse->" and the plug-in's own tag (the feedback log collector looks for that prefix).
 */
object HotFixTimber : IHotFixTimber {
    private fun write(tag: String, priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) =
        Timber.tag("HotFixTimber").log(priority, t, "YtbParse->$tag ${message.orEmpty()}", *args)

    override fun d(tag: String, message: String, vararg args: Any?) = write(tag, 3, null, message, args)
    override fun d(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 3, t, message, args)
    override fun d(tag: String, t: Throwable?) = write(tag, 3, t, null, emptyArray())
    override fun e(tag: String, message: String, vararg args: Any?) = write(tag, 6, null, message, args)
    override fun e(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 6, t, message, args)
    override fun e(tag: String, t: Throwable?) = write(tag, 6, t, null, emptyArray())
    override fun i(tag: String, message: String, vararg args: Any?) = write(tag, 4, null, message, args)
    override fun i(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 4, t, message, args)
    override fun i(tag: String, t: Throwable?) = write(tag, 4, t, null, emptyArray())
    override fun v(tag: String, message: String, vararg args: Any?) = write(tag, 2, null, message, args)
    override fun v(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 2, t, message, args)
    override fun v(tag: String, t: Throwable?) = write(tag, 2, t, null, emptyArray())
    override fun w(tag: String, message: String, vararg args: Any?) = write(tag, 5, null, message, args)
    override fun w(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 5, t, message, args)
    override fun w(tag: String, t: Throwable?) = write(tag, 5, t, null, emptyArray())
    override fun wtf(tag: String, message: String, vararg args: Any?) = write(tag, 7, null, message, args)
    override fun wtf(tag: String, t: Throwable?, message: String, vararg args: Any?) = write(tag, 7, t, message, args)
    override fun wtf(tag: String, t: Throwable?) = write(tag, 7, t, null, emptyArray())
    override fun log(tag: String, priority: Int, message: String, vararg args: Any?) = write(tag, priority, null, message, args)
    override fun log(tag: String, priority: Int, t: Throwable?, message: String, vararg args: Any?) = write(tag, priority, t, message, args)
    override fun log(tag: String, priority: Int, t: Throwable?) = write(tag, priority, t, null, emptyArray())
}
