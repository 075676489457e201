/*
 * Wraps a Consumer, logging a fore_back_switch tag before forwarding each consume() or flush()
 * call.
 */
package app.garnevex

import logging.Logger

class ForeBackConsume constructor(private val realConsume: Consumer) : Consumer {
    fun flush() = consume()

    override fun consume() {
        Logger.tag("LanvoTixConsume").log("fore_back_switch")
        realConsume.consume()
    }
}
