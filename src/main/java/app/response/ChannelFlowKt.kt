package app.response

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Buffer capacity is 1, so a send suspends while a subscriber has one unread element.
 */
inline fun <reified E> broadcastChannel(): BroadcastChannel<E> = BroadcastChannel(1)

inline fun <reified E> mutableStateFlow(initValue: E): MutableStateFlow<E> = MutableStateFlow(initValue)

/** The event channel of a repository: a [broadcastChannel] every screen subscribes to. */
inline fun <reified E> createChannel(): BroadcastChannel<E> = broadcastChannel()
