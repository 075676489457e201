/*
 * Logs play-queue analytics through logAction: bar actions go under queue_bar and card actions
 * under queue_add. Every method except trackQueueChange spreads the card's pairs first, then adds
 * a type pair, a login pair and, for bar events, a queue pair. One piece of state, queueStartTime,
 * links the calls. trackQueueChange starts it when a stream queue appears and resets it for any
 * other queue. trackQueueClear reads it to report how long the stream queue lived, then resets it.
 */
package app.analytics

import analytics.events.TrackingReporter
import app.playqueue.PlayQueue
import app.playqueue.StreamPlayQueue
import android.os.SystemClock
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.account_interface.IAccountComponent

/**
 * 播放队列。
 */
internal object QueueTracker : TrackingReporter {

  @JvmStatic
  @JvmName("trackQueueChange")
  internal fun trackQueueChange(
    value: PlayQueue,
    old: PlayQueue?,
    active: Boolean,
  ) {
    // Only a StreamPlayQueue is timed and can emit an event; any other queue skips this block and
    // clears the timer below.
    if (value is StreamPlayQueue) {
      when {
        // The when takes the first match, so with no timer running the event is new_queue even if
        // the same queue object is passed again; for example, a start of 0 becomes the current
        // elapsedRealtime, say 5000.
        queueStartTime == QUEUE_START_NULL -> {
          queueStartTime = SystemClock.elapsedRealtime()
          sendQueue(KEY_TYPE to "new_queue", buildLoginPair())
        }
        // This is an identity check: only the same queue object, while active, reports add_queue.
        // A different stream queue while the timer runs sends nothing and keeps the old start
        // time.
        old === value && active ->
          sendQueue(KEY_TYPE to "add_queue", buildLoginPair())
      }
      return
    }
    // Zero is the no-stream sentinel that trackQueueClear tests for.
    queueStartTime = QUEUE_START_NULL
  }

  // not a queued stream.
  private const val QUEUE_START_NULL = 0L

  /**
   * 时间记录。
   */
  private var queueStartTime = QUEUE_START_NULL

  @JvmStatic
  internal fun trackQueueShow(
    card: ILanvoTixTransmit,
  ) = logAction(
    ACTION_CARD,
    *card.toPairArrayWithMain(),
    KEY_TYPE to "show",
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueShowOptions(
    card: ILanvoTixTransmit,
  ) = logAction(
    ACTION_CARD,
    *card.toPairArrayWithMain(),
    KEY_TYPE to "show_options",
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackPlayNext(
    card: ILanvoTixTransmit,
  ) = sendCard("play_next", card)

  @JvmStatic
  internal fun trackAddToQueue(
    card: ILanvoTixTransmit,
  ) = sendCard("add_to_queue", card)

  /**
   * Card clicks always carry type click, with the action name, such as play_next, in the tag pair.
   */
  private fun sendCard(
    type: String,
    card: ILanvoTixTransmit,
  ) = logAction(
    ACTION_CARD,
    *card.toPairArrayWithMain(),
    KEY_TYPE to CLICK,
    "tag" to type,
    buildLoginPair(),
  )

  /**
   * show_list records isQueueShowing as 1 or 0 via toFlagString.
   */
  @JvmStatic
  internal fun trackQueueBarVisibility(
    isLocalQueue: Boolean?,
    isQueueShowing: Boolean,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to CLICK,
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
    "show_list" to isQueueShowing.toFlagString(),
  )

  @JvmStatic
  internal fun trackQueueRepeat(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "repeat",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueShuffle(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "shuffle",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueRemove(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "remove",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueSwitch(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "switch",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueSave(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "save",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueShare(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "share",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueClear(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) {
    // queueStartTime=0 means no stream playing.
    val elapsedTime: Long =
      if (queueStartTime > QUEUE_START_NULL)
        // With a start of 5000 and a current time of 65000, the reported time is 60000 ms; with no
        // timer running, it is -1.
        SystemClock.elapsedRealtime() - queueStartTime
      else -1L

    // The timer is reset before sending, so a second clear without a new stream queue reports -1.
    queueStartTime = QUEUE_START_NULL

    sendQueue(
      *card.toPairArrayWithMain(),
      KEY_TYPE to VALUE_CLEAR_QUEUE,
      "time" to "$elapsedTime",
      buildQueuePair(isLocalQueue),
      buildLoginPair(),
    )
  }

  @JvmStatic
  internal fun trackQueueShowClear(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "show_clear",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  @JvmStatic
  internal fun trackQueueLike(
    isLocalQueue: Boolean?,
    card: ILanvoTixTransmit,
  ) = sendQueue(
    *card.toPairArrayWithMain(),
    KEY_TYPE to "like",
    buildQueuePair(isLocalQueue),
    buildLoginPair(),
  )

  /**
   * isLogin is read on every call, so each event carries the login state at the time it is sent.
   */
  fun buildLoginPair(): Pair<String, String> =
    "login" to IAccountComponent.isLogin().toFlagString()

  /**
   * There are three states: true gives 1, false gives 0, and null gives ?.
   */
  fun buildQueuePair(isLocalQueue: Boolean?): Pair<String, String> =
    "queue" to when (isLocalQueue) {
      true -> "1"
      false -> "0"
      null -> "?"
    }

  fun Boolean.toFlagString(): String =
    if (this) "1" else "0"

  /**
   * All bar events share the queue_bar action; the card's pairs come before the event's own pairs.
   */
  private fun sendQueue(
    vararg params: Pair<String, String>,
  ) = logAction(ACTION_QUEUE, *params)

}

// params' keys and values.
private const val ACTION_QUEUE = "queue_bar"
private const val ACTION_CARD = "queue_add"
private const val KEY_TYPE = "type"
private const val CLICK = "click"
private const val VALUE_CLEAR_QUEUE = "clear"
