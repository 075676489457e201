/*
 * Logs the receiver string, labelled with an action, under the FloatingBall tag.
 */
package app.floatball2

import logging.Logger

fun String.floatingBallLog(action: String) {
    Logger.tag("FloatingBall").log("action:$action,msg:$this")
}
