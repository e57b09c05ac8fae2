/*
 * Broadcasts short user-facing messages process-wide: show wraps text as a Short Message and emits
 * it without suspending, and collectors read them from messages.
 */
package com.calrivik.library.util

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

enum class Duration { Short }

data class Message(val text: String, val duration: Duration)

object AppMessages {
    /**
     * There is no replay, so only active collectors receive a message. Up to 16 wait for slow
     * collectors, after which the oldest is dropped, so tryEmit never fails.
     */
    private val _messages = MutableSharedFlow<Message>(extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val messages: SharedFlow<Message> = _messages.asSharedFlow()

    fun show(text: String) {
        _messages.tryEmit(Message(text, Duration.Short))
    }
}
