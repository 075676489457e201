/*
 * Wraps a Consumer: each consume() starts an endless background loop that waits 120,000 ms (two
 * minutes), then calls the wrapped consumer, and repeats every two minutes; repeated calls start
 * extra loops.
 */
package app.garnevex

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

class DelayConsume constructor(val realConsume: Consumer) : Consumer {

    private val delayMillis = 120_000L

    override fun consume() {
        GlobalScope.launch(Dispatchers.Default) {
            delay(delayMillis)
            while (true) {
                Logger.tag("LanvoTixConsume").log("loop")
                realConsume.consume()
                delay(delayMillis)
            }
        }
    }

}
