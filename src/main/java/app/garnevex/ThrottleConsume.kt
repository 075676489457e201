/*
 * Wraps a Consumer and forwards only some calls, counting them in an AtomicInteger that is never
 * reset.
 */
package app.garnevex

import java.util.concurrent.atomic.AtomicInteger
import logging.Logger

class ThrottleConsume constructor(private val realConsume: Consumer) : Consumer {

    private val maxCount = 5
    private val counter = AtomicInteger(0)


    /**
     * Only every fifth call is forwarded, so calls 5, 10 and 15 trigger.
     */
    override fun consume() {
        val counted = counter.incrementAndGet()
        // A count of 7 gives 7 % 5 = 2, so nothing is forwarded.
        if (counted % maxCount == 0) {
            Logger.tag("LanvoTixConsume").log("max")
            realConsume.consume()
        }
    }
}
